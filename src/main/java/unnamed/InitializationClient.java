package unnamed;

/** A connection to the remote service; its binder once connected. */
public final class InitializationClient {
    public InitializationServiceProxy binder;

    public final InitializationServiceProxy getBinder() {
        return this.binder;
    }
}
