package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs queued tasks one after another on an executor; release hands the next task on when one
 * ends.
 */
public final class ReleaseRunnable {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Executor executor;
    public Runnable active;

    public ReleaseRunnable(Executor executor) {
        this.executor = executor;
    }

    public final synchronized void release() {
        this.active = this.tasks.poll();
        if (this.active != null) {
            this.executor.execute(this.active);
        }
    }
}
