package unnamed;

import java.util.HashMap;

/**
 * Finished loads, by key, waiting to be told to their requests in one batch.
 */
public final class ImageLoader {
    public final HashMap<String, ListEntry> pending = new HashMap<>();
    public Runnable batchRunnable;
    public final RequestQueue queue;
    public final ImageCache cache;

    public ImageLoader(RequestQueue queue, ImageCache cache) {
        this.queue = queue;
        this.cache = cache;
    }
}
