/*
 * Maps a cache file name to a file in the app's cache directory. fetch decides between that file
 * and the network. read turns the file back into text, is the fallback on every failed path, and
 * returns null when no copy exists.
 */
package unnamed;

import android.content.Context;

import com.firebirdberlin.nightdream.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Fetches a text document over HTTP and keeps it as a file in the cache directory; a cached copy
 * younger than maxAge is returned without a request, and a failed request falls back to any copy.
 */
public final class CachedFetcher {
    public final File file;
    /**
     * Zero by default, which makes every cached copy stale. It is in milliseconds, for example
     * 3600000 for an hour.
     */
    public long maxAge;

    public CachedFetcher(Context context, String name) {
        this.file = new File(context.getCacheDir(), name);
    }

    /** The air-quality server's base address: the preference airQualityBaseUrl, else the resource. */
    public static String airQualityBase(Context context) {
        return ClockSettings.getPreferences(context)
                .getString("airQualityBaseUrl", context.getString(R.string.air_quality_base_url));
    }

    public final String fetch(String url, boolean force) {
        // With maxAge 3600000, a file written 30 minutes ago counts as fresh. force skips the
        // cached copy and always asks the server.
        boolean fresh = this.file.exists() && System.currentTimeMillis() - this.file.lastModified() < this.maxAge;
        if (fresh && !force) {
            return read();
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try {
                if (connection.getResponseCode() != 200) {
                    return read();
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    // Copies until read signals the end of the stream.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                // The file is opened only after the body has been fully read, so a failed download
                // leaves the previous copy in place.
                try (FileOutputStream cache = new FileOutputStream(this.file)) {
                    out.writeTo(cache);
                }
                // Decoded as UTF-8, as read does, so fresh and cached results match.
                return out.toString(StandardCharsets.UTF_8.name());
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            // Timeouts and network errors fall back to whatever copy exists, however old.
            return read();
        }
    }

    final String read() {
        try {
            return this.file.exists() ? new String(Files.readAllBytes(this.file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
