package unnamed;

/**
 * A playback state from the playback thread, with how many pending operations it settles and why
 * the position may have moved.
 */
public final class PlaybackUpdate {
    public final PlaybackSnapshot snapshot;
    public final int operationCount;
    public final boolean hasReason;
    public final int reason;

    public PlaybackUpdate(PlaybackSnapshot snapshot, int operationCount, boolean hasReason, int reason) {
        this.snapshot = snapshot;
        this.operationCount = operationCount;
        this.hasReason = hasReason;
        this.reason = reason;
    }
}
