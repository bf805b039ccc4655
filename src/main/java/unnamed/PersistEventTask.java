package unnamed;

/**
 * Stores an event for its backend inside the runtime's critical section and schedules its
 * upload. Built with the runtime's ExecutorBundle, the Request and the decorated EventRecord.
 */
public final class PersistEventTask {

    public final byte kind;
    public final Object bundle, request, event;

    public PersistEventTask(Object bundle, Object request, Object event, byte kind) {
        this.kind = kind;
        this.bundle = bundle;
        this.request = request;
        this.event = event;
    }
}
