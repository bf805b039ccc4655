package unnamed;

import java.util.concurrent.Executor;

/** Runs workers on the executor the work runtime was configured with. */
public final class WorkDispatcher implements Executor {
    public final Executor executor;

    public WorkDispatcher(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void execute(Runnable task) {
        executor.execute(task);
    }
}
