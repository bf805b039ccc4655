package unnamed;

/** A value read from the header fields of an answer. */
public final class ChunkOffsets {
    public final Object value;

    public ChunkOffsets(Object value) {
        this.value = value;
    }
}
