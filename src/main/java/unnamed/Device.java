package unnamed;

/** A device whose key selects the cached value. */
public final class Device {
    public final int key;

    public Device(int key) {
        this.key = key;
    }

    public final int getKey() {
        return this.key;
    }
}
