package unnamed;

/** A connection to the remote service; its binder once connected. */
public final class UpdateClient {
    public UpdateServiceProxy binder;

    public final UpdateServiceProxy getBinder() {
        return this.binder;
    }
}
