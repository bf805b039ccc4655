package unnamed;

/**
 * The playback state at one moment: timeline, playing period and positions in ms.
 */
public final class PlaybackSnapshot {
    public final Timeline timeline;
    public final PeriodKey periodKey;
    public final long requestedPosition;
    public final long settledPosition;

    public PlaybackSnapshot(Timeline timeline, PeriodKey periodKey, long requestedPosition, long settledPosition) {
        this.timeline = timeline;
        this.periodKey = periodKey;
        this.requestedPosition = requestedPosition;
        this.settledPosition = settledPosition;
    }
}
