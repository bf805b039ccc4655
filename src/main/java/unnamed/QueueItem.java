package unnamed;

/** An entry of a session's queue; once handled, its session answers the handler. */
public final class QueueItem {
    public Session session;
    public boolean handled;

    public final void markHandled() {
        this.handled = true;
    }

    public interface Session {
        void attach(ResponseHandler handler);
    }
}
