package unnamed;

/**
 * A cached response: its body and the validators for a conditional request.
 */
public final class CacheEntry {
    public byte[] data;
    public String etag;
    public long lastModified;
}
