package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks a stream address for its header fields in the background; the listener hears the status
 * code and the fields on the main thread (code 0 and no fields when the address does not answer).
 */
public final class Resolver {
    public final StreamResponseListener listener;

    public Resolver(StreamResponseListener listener) {
        this.listener = listener;
    }

    public final void resolve(String url) {
        PlaylistLoader.executor.execute(() -> {
            StreamResponse response;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                response = new StreamResponse(connection.getResponseCode(), connection.getHeaderFields());
                connection.disconnect();
            } catch (IOException e) {
                response = new StreamResponse(0, null);
            }
            final StreamResponse answer = response;
            new Handler(Looper.getMainLooper()).post(() -> listener.updateTitle(answer));
        });
    }
}
