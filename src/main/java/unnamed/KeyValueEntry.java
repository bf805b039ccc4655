package unnamed;

/**
 * One drop-down entry: the name shown and the value stored.
 */
public final class KeyValueEntry {
    public final String name;
    public final String value;

    public KeyValueEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
