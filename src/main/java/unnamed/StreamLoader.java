/*
 * Owns one single-thread executor for loads; release interrupts running work through shutdownNow,
 * then runs the optional callback on the calling thread.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs loads on its own thread; release stops it. */
public final class StreamLoader {
    public static final LoadErrorAction DONT_RETRY = new LoadErrorAction(-1L);
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final void release(Runnable callback) {
        this.executor.shutdownNow();
        if (callback != null) {
            callback.run();
        }
    }
}
