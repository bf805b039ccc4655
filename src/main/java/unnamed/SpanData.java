package unnamed;

/**
 * One emoji found in a text; flag bit 4 marks an emoji to leave as text.
 */
public final class SpanData {
    public final int flags;

    public SpanData(int flags) {
        this.flags = flags;
    }
}
