/*
 * Downloads a playlist and takes its first stream url. It then hands the result either to a name
 * resolver or to a stream check, depending on the type of the listener stored in the request.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Reads a playlist and checks its first stream. */
public final class PlaylistLoader {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final PlaylistRequest request;

    public PlaylistLoader(PlaylistRequest request) {
        this.request = request;
    }

    /** The first stream of the playlist at url: a plain line in m3u, a FileN= entry in pls. */
    public final void load(String url) {
        String stream = null;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream()))) {
            String line;
            // Stops at the first match. A line starting with "file" in any case and containing '='
            // yields the text after the '='; otherwise a line starting with http is taken whole.
            while (stream == null && (line = reader.readLine()) != null) {
                line = line.trim();
                if (line.toLowerCase().startsWith("file") && line.contains("=")) {
                    stream = line.substring(line.indexOf('=') + 1).trim();
                } else if (line.startsWith("http")) {
                    stream = line;
                }
            }
        } catch (IOException e) {
            // A read failure is treated the same as a playlist with no stream.
            stream = null;
        }
        URL streamUrl = stream != null ? RouteOptions.toUrl(stream) : null;
        if (request.listener instanceof UrlFocusListener) {
            // For a UrlFocusListener, the stream is resolved if it converted to a URL; otherwise
            // the playlist url itself is resolved.
            new Resolver(new TypedDelegate(request.listener, (byte) 4)).resolve(streamUrl != null ? stream : url);
            return;
        }
        StreamCheckCallback callback = new StreamCheckCallback((ViewClickDispatcher) request.listener, request.name, streamUrl, stream, request.number);
        if (streamUrl == null) {
            callback.onChecked(false);
        } else {
            new StreamChecker(callback).check(stream);
        }
    }
}
