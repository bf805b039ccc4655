package unnamed;

/** One request to start the work that key names. */
public final class StartToken {
    public final WorkGenerationalId key;

    public StartToken(WorkGenerationalId key) {
        this.key = key;
    }
}
