package unnamed;

/**
 * Asks its client and keeps the answer with the request it belongs to.
 */
public final class EventHandler {
    public final Client client;

    public EventHandler(Client client) {
        this.client = client;
    }

    public static void handleResult(EventPayload payload, EventHandler handler, Object result, Object error) {
        payload.result = result;
        payload.error = error;
    }

    public interface Client {
        void request(ResultListener listener);
    }
}
