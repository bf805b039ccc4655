package unnamed;

import java.util.ArrayDeque;

/**
 * Runs its queued tasks one at a time.
 */
public final class TaskRunner {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public final void runNext() {
        Runnable next = this.queue.poll();
        if (next != null) {
            next.run();
        }
    }
}
