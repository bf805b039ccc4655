/*
 * Callbacks for each stage of a load: start, completion with its retry count, manifest loaded, and
 * error. For an error, the returned LoadErrorAction decides whether and when to retry.
 */
package unnamed;

import java.io.IOException;

/** Hears how a load goes. */
public interface LoadEventListener {
    void onLoadStarted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, int retryCount);

    void onManifestLoaded(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs);

    LoadErrorAction onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);
}
