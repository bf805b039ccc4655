package unnamed;

/** Gets the bytes of a stream's event that starts at timeUs. */
public interface Observer {
    void dispatchEvent(long timeUs, ByteSpan data);
}
