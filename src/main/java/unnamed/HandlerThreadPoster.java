/*
 * Wraps a Handler: post queues a runnable on its looper and reports whether it was queued, and
 * cancel removes every pending callback and message.
 */
package unnamed;

import android.os.Handler;

/**
 * Posts work to the thread of its handler.
 */
public final class HandlerThreadPoster {
    public final Handler handler;

    public HandlerThreadPoster(Handler handler) {
        this.handler = handler;
    }

    public final void cancel() {
        this.handler.removeCallbacksAndMessages(null);
    }

    public final boolean post(Runnable runnable) {
        return this.handler.post(runnable);
    }
}
