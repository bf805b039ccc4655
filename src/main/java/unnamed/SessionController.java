package unnamed;

/**
 * The controller side of a media session.
 */
public interface SessionController {
}
