package unnamed;

/**
 * A controller attached to the session.
 */
public final class MediaController2 implements SessionController {
}
