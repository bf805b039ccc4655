package unnamed;

public final class ExtractorUtil {

    /** Answers the controller's command with the result. */
    public static void consumeAll(MediaSessionImpl session, Matrix2 controller, int sequence, SessionResult result) {
        session.send(controller, sequence, result);
    }
}
