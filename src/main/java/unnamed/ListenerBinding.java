package unnamed;

/**
 * A session taken early from the manager for one stream, until released.
 */
public final class ListenerBinding {
    public final EventBus manager;
    public final Object eventDispatcher;
    public EventBus.Session session;
    public boolean released;

    public ListenerBinding(EventBus manager, Object eventDispatcher) {
        this.manager = manager;
        this.eventDispatcher = eventDispatcher;
    }
}
