package unnamed;

import java.util.HashMap;

/**
 * Finished loads, by key, waiting to be told to their requests in one batch.
 */
public final class ItemClickListener {
    public final HashMap<String, ListEntry> pending = new HashMap<>();
    public Runnable batchRunnable;
}
