package unnamed;

/**
 * Metadata entries read from a stream.
 */
public final class UriResult {
    public final Object[] entries;

    public UriResult(Object[] entries) {
        this.entries = entries;
    }
}
