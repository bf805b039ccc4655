package unnamed;

/** A request that waits until the session's player is ready. */
public final class PendingRequest {
}
