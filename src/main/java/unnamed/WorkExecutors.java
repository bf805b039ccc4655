package unnamed;

import java.util.concurrent.Executor;

/** The executors of the work runtime: a serial one for bookkeeping and the workers' one. */
public final class WorkExecutors {
    public final SerialRunner serialExecutor;
    public final WorkDispatcher dispatcher;

    public WorkExecutors(Executor executor) {
        this.serialExecutor = new SerialRunner(executor);
        this.dispatcher = new WorkDispatcher(executor);
    }
}
