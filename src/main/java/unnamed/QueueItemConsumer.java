package unnamed;

/** Gets a session's queue item together with the controller that asked for it. */
public interface QueueItemConsumer {
    void acceptWith(QueueItem queueItem, ControllerInfo controller);
}
