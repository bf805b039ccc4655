package unnamed;

/** A permission request waiting for its answer: the request code and the asking fragment. */
public final class PendingLaunch {
    public final int requestCode;
    public final String key;

    public PendingLaunch(int requestCode, String key) {
        this.requestCode = requestCode;
        this.key = key;
    }
}
