/*
 * Holds the playlist URI, the refresh action and main-thread handlers. execute runs the refresh
 * only once started is true, so a reload scheduled before start does nothing.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/** Keeps a live playlist fresh: reloads it after the delay its last load set. */
public final class HlsPlaylistTracker implements PendingAction {
    public final Handler loader = new Handler(Looper.getMainLooper());
    public final HandlerThreadPoster handler = new HandlerThreadPoster(new Handler(Looper.getMainLooper()));
    public final EventDispatcher dispatcher = new EventDispatcher();
    public final StreamLoader streamLoader = new StreamLoader();
    public final Runnable refresh;
    public boolean started;
    public Uri uri;
    public PlaylistManifest lastCacheKey;

    public HlsPlaylistTracker(Uri uri, Runnable refresh) {
        this.uri = uri;
        this.refresh = refresh;
    }

    /**
     * Builds the load event record from the loadable's URI and the given elapsed and duration
     * times.
     */
    public static LoadEventInfo createEventInfo(ParsingLoadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        return new LoadEventInfo(loadable.uri, elapsedRealtimeMs, loadDurationMs);
    }

    @Override
    public final void execute() {
        // While not started, the scheduled action is ignored rather than queued.
        if (this.started) {
            this.refresh.run();
        }
    }
}
