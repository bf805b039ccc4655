package unnamed;

/**
 * A request waiting for the client's answer.
 */
public final class EventPayload {
    public final Object request;
    public Object result;
    public Object error;

    public EventPayload(Object request) {
        this.request = request;
    }
}
