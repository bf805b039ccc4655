/*
 * Holds timer state (delay, start time, scheduled flag) and a main-looper Handler; only the
 * listener is set at construction.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadTimer {
    public long delayMs;
    public long startTimeMs;
    public final TaskRunner2 listener;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean scheduled;

    public MainThreadTimer(TaskRunner2 runner) {
        listener = runner;
    }
}
