package unnamed;

/** A media item a session plays. */
public final class MediaItem {
}
