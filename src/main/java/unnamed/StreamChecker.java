/*
 * Opens an HTTP connection to the address on PlaylistLoader's shared executor and treats any
 * IOException, including a malformed address, as unreachable, so the callback is always told
 * exactly once.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Checks in the background that a stream answers; the callback hears on the main thread. */
public final class StreamChecker {
    public final StreamCheckCallback callback;

    public StreamChecker(StreamCheckCallback callback) {
        this.callback = callback;
    }

    public final void check(String url) {
        PlaylistLoader.executor.execute(() -> {
            boolean reachable;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Ten seconds each for connecting and reading cap how long a silent server can
                // hold the check.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                // Any status below 400 counts as reachable, e.g. 200 passes while 404 or 500 does
                // not.
                reachable = connection.getResponseCode() < 400;
                connection.disconnect();
            } catch (IOException e) {
                reachable = false;
            }
            // The verdict is copied into a final local so the posted lambda can capture it.
            final boolean ok = reachable;
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.onChecked(ok));
        });
    }
}
