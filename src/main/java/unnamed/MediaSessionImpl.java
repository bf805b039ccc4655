package unnamed;

/** A media session that takes commands from controllers. */
public abstract class MediaSessionImpl {
    // the queue item the session plays
    public QueueItem queueItem;

    /** Whether the session is released. */
    public abstract boolean isReleased();

    /** Makes sure the queue item is current. */
    public abstract void updateQueueItem();

    /** Sets the items to play from startIndex at startPositionMs; the answer is the command's result. */
    public abstract Object setMediaItems(ControllerInfo controller, HdmiLogger items, int startIndex, long startPositionMs);

    /** Sends a command's result to the controller. */
    public abstract void send(ControllerInfo controller, int sequence, SessionResult result);
}
