package unnamed;

/** Bytes read from a stream: data from position up to limit are still to be read. */
public final class ByteSpan {
    public byte[] data = new byte[0];
    public int position;
    public int limit;
}
