package unnamed;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.media.metrics.PlaybackSession;

/** Reports playback to the platform's media metrics service through one playback session. */
public final class MetricsListener {
    public final PlaybackSession session;

    public MetricsListener(PlaybackSession session) {
        this.session = session;
    }

    /** Null when the device has no media metrics service. */
    public static MetricsListener create(Context context) {
        MediaMetricsManager manager = (MediaMetricsManager) context.getSystemService(Context.MEDIA_METRICS_SERVICE);
        if (manager == null) {
            return null;
        }
        return new MetricsListener(manager.createPlaybackSession());
    }

    public final LogSessionId getLogSessionId() {
        return session.getSessionId();
    }
}
