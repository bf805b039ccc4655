package unnamed;

/**
 * A session taken early from the manager for one stream, until released.
 */
public final class PreacquiredSession {
    public final DrmSessionManager manager;
    public final Object eventDispatcher;
    public DrmSessionManager.Session session;
    public boolean released;

    public PreacquiredSession(DrmSessionManager manager, Object eventDispatcher) {
        this.manager = manager;
        this.eventDispatcher = eventDispatcher;
    }
}
