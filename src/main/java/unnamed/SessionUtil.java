package unnamed;

public final class SessionUtil {

    /** Answers the controller's command with the result. */
    public static void consumeAll(MediaSessionImpl session, ControllerInfo controller, int sequence, SessionResult result) {
        session.send(controller, sequence, result);
    }
}
