package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This class is used to easily interact with threads.
 */
public abstract class ThreadUtils {
    /** Handler that binds the runnable to the Main thread */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /** Executor used to send runnables to background threads*/
    public static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4);
}
