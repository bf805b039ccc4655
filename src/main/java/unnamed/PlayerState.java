package unnamed;

import java.util.ArrayList;

/** The player: what it plays, whether it should play, and who listens. */
public final class PlayerState {
    public final AnalyticsHub analytics = new AnalyticsHub(this);
    public final PlayerListenerSet listeners = new PlayerListenerSet();
    public final EventRelay eventRelay = new EventRelay();
    public final MediaTimeline timeline = new MediaTimeline();
    public int currentPeriodIndex;
    public boolean playWhenReady;
    // playback updates the playback thread still owes, and the reason one of them gave
    public int pendingOperations;
    public int pendingReason;
    public boolean hasPendingReason;
    public PlaybackSnapshot snapshot = new PlaybackSnapshot(new PlaylistTimeline(new Timeline[0], new int[0]), new PeriodKey(new Object()), 0L, 0L);
    // the window and position shown while the timeline is empty
    public int maskIndex = -1;
    public long maskPosition;
    // the playlist's media sources, one per child of the timeline
    public final ArrayList<PeriodHolder> holders = new ArrayList<>();
    public final Period period = new Period();
    // where video frames go; null when there is none
    public Object videoOutput;

    public final void setVideoOutput(Object videoOutput) {
        this.videoOutput = videoOutput;
    }

    public final int currentIndex() {
        if (snapshot.timeline.isEmpty()) {
            return maskIndex;
        }
        return snapshot.timeline.getPeriod(snapshot.periodKey.periodUid, period).windowIndex;
    }

    /**
     * Takes a settled playback state and tells the listeners what changed; positionMs and
     * windowIndex say where a jump came from.
     */
    public final void update(PlaybackSnapshot snapshot, int timelineReason, boolean positionChanged, int positionReason, long positionMs, int windowIndex, boolean repeat) {
        PlaybackSnapshot old = this.snapshot;
        this.snapshot = snapshot;
        if (old.timeline != snapshot.timeline) {
            listeners.dispatch(new EventData(0, timelineReason));
        }
        if (positionChanged) {
            listeners.dispatch(new EventData(11, positionReason));
        }
    }

    public final MediaTimeline getCurrentTimeline() {
        return timeline;
    }

    public final void removeListener(PlayerListener listener) {
        listeners.remove(listener);
    }

    public final void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        for (PlayerListener listener : listeners) {
            listener.onPlayWhenReadyChanged(playWhenReady);
        }
    }
}
