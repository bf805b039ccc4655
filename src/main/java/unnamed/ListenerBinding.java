package unnamed;

/**
 * A session taken early from the manager for one stream, until released.
 */
public final class ListenerBinding {
    public final DrmSessionManager manager;
    public final Object eventDispatcher;
    public DrmSessionManager.Session session;
    public boolean released;

    public ListenerBinding(DrmSessionManager manager, Object eventDispatcher) {
        this.manager = manager;
        this.eventDispatcher = eventDispatcher;
    }
}
