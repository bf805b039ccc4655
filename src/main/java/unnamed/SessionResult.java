package unnamed;

/** The result code of a session command; 0 is success. */
public final class SessionResult {
    public final int code;

    public SessionResult(int code) {
        this.code = code;
    }
}
