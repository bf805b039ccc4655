package unnamed;

import android.os.Looper;

public final class ThreadGuard {

    /** Image requests are started from the main thread only. */
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be invoked from the main thread.");
        }
    }
}
