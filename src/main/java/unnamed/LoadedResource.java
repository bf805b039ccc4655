package unnamed;

/**
 * A loaded resource: its bytes.
 */
public final class LoadedResource {
    public final byte[] data;

    public LoadedResource(byte[] data) {
        this.data = data;
    }
}
