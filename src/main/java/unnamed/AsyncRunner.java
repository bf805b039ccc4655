/*
 * Pairs a callback with a Handler on the main looper, for delivering results on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncRunner {
    public final Callback callback;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Static, so every instance shares one worker thread and background tasks run one at a time in
     * submission order.
     */
    public static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();

    public AsyncRunner(Callback callback) {
        super();
        this.callback = callback;
    }
}
