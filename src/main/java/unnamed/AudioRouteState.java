package unnamed;

/**
 * Set while audio routing changes are followed.
 */
public final class AudioRouteState {
}
