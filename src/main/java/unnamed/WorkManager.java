/*
 * Runs feed downloads one at a time on a single background thread and posts each result to the
 * DataHolder kept under the feed's id. A caller may fetch that holder with getWorkInfoLiveData
 * before or after enqueue, and both paths share the same map entry, so an early observer still
 * gets the result.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the feed downloads off the main thread; each work's info (its RssResponse once done) is
 * posted to a DataHolder kept under the work's id.
 */
public final class WorkManager {
    public static WorkManager instance;

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Map<UUID, DataHolder> workInfos = new HashMap<>();

    /**
     * Synchronized so that concurrent first calls create just one instance.
     */
    public static synchronized WorkManager getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManager();
        }
        return instance;
    }

    /**
     * Synchronized because the map is a plain HashMap that callers on different threads may reach.
     */
    public synchronized DataHolder getWorkInfoLiveData(UUID id) {
        DataHolder info = workInfos.get(id);
        if (info == null) {
            info = new DataHolder();
            workInfos.put(id, info);
        }
        return info;
    }

    public void enqueue(RssFeed feed) {
        DataHolder info = getWorkInfoLiveData(feed.id);
        // The holder is looked up before the task is queued, so the download thread never touches
        // the map.
        executor.execute(() -> info.postValue(new RssResponse(download(feed.url))));
    }

    static String download(String address) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString(StandardCharsets.UTF_8.name());
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // A bad address, a timeout or an HTTP error status, which makes getInputStream throw,
            // yields null, and the posted RssResponse then carries null.
            return null;
        }
    }
}
