/*
 * A Callable that dispatches on kind: kind 1 runs the WorkRunner's worker and returns its outcome,
 * and every other kind returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class WorkerLaunchBlock implements Callable {

    public final byte kind;
    public final Object first, second;

    public WorkerLaunchBlock(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 1:
                return ((WorkRunner) this.first).runWorker();
        }
        return null;
    }
}
