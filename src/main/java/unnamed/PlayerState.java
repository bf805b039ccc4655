package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/** The player: what it plays, whether it should play, and who listens. */
public final class PlayerState {
    public final AnalyticsHub analytics = new AnalyticsHub(this);
    public final CopyOnWriteArraySet<PlayerListener> listeners = new CopyOnWriteArraySet<>();
    public final MediaTimeline timeline = new MediaTimeline();
    public int currentPeriodIndex;
    public boolean playWhenReady;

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
