/*
 * Each queued task is wrapped so that its end, even by throwing, hands the next one to the backing
 * executor.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs tasks one after another, in order, on a backing executor. */
public final class SerialRunner implements Executor {
    public final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public SerialRunner(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final synchronized void execute(Runnable task) {
        tasks.add(() -> {
            try {
                task.run();
            } finally {
                scheduleNext();
            }
        });
        // The chain starts only when idle; otherwise the running task's finally picks this one up.
        if (active == null) {
            scheduleNext();
        }
    }

    /**
     * Both methods lock this runner, so queueing and handing off never interleave.
     */
    private synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
