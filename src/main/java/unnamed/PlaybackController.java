/*
 * An empty class with no members, returned by PlaybackHolder.getController.
 */
package unnamed;

public final class PlaybackController {
}
