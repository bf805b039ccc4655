package unnamed;

import android.net.Uri;

/** One load: its address, when it ended and how long it took. */
public final class LoadEventInfo {
    public final Uri uri;
    public final long elapsedRealtimeMs;
    public final long loadDurationMs;

    public LoadEventInfo(Uri uri, long elapsedRealtimeMs, long loadDurationMs) {
        this.uri = uri;
        this.elapsedRealtimeMs = elapsedRealtimeMs;
        this.loadDurationMs = loadDurationMs;
    }
}
