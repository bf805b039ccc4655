package unnamed;

/** One request to start the work that key names. */
public final class StartToken {
    public final WorkKey key;

    public StartToken(WorkKey key) {
        this.key = key;
    }
}
