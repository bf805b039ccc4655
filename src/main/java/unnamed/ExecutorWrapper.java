/*
 * An Executor that passes every task straight to the wrapped ExecutorService; the Scheduler is
 * stored beside it and is not used by execute.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorWrapper implements Executor {

    public final ExecutorService executorService;
    public final Scheduler scheduler;

    public ExecutorWrapper(ExecutorService executorService, Scheduler scheduler) {
        this.executorService = executorService;
        this.scheduler = scheduler;
    }

    @Override
    public final void execute(Runnable runnable) {
        executorService.execute(runnable);
    }
}
