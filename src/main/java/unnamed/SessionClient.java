package unnamed;

/** A connection to the remote service; its binder once connected. */
public final class SessionClient {
    public SessionServiceProxy binder;

    public final SessionServiceProxy getBinder() {
        return this.binder;
    }
}
