package unnamed;

/**
 * The session's own controller binding, kept in the session token.
 */
public final class SessionCallback extends SessionControllerImpl {
    public final MediaSessionHolder2 holder;

    public SessionCallback(MediaSessionHolder2 holder) {
        this.holder = holder;
    }
}
