package unnamed;

import java.util.HashMap;
import java.util.concurrent.Future;

/**
 * The background work that is running, by work id.
 */
public final class WorkerHost {
    public final HashMap<String, Future> running = new HashMap<>();
}
