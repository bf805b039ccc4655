/*
 * Adapts a future callback so that, whichever way the future completes, the result goes to the
 * wrapped callback first and the thread pool is shut down afterwards.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/** Forwards the result to the wrapped callback and then shuts the executor down. */
public final class ExecutorShutdownCallback extends FutureCallback {

    public final FutureCallback delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownCallback(FutureCallback futureCallback, ThreadPoolExecutor threadPoolExecutor) {
        delegate = futureCallback;
        this.executor = threadPoolExecutor;
    }

    @Override
    public void onFailure(Throwable th) {
        ThreadPoolExecutor executor = this.executor;
        try {
            this.delegate.onFailure(th);
        } finally {
            // Runs in finally so the pool still shuts down if the delegate throws; already queued
            // tasks may still run but no new ones are accepted.
            executor.shutdown();
        }
    }

    @Override
    public void onSuccess(LoadResult result) {
        ThreadPoolExecutor executor = this.executor;
        try {
            this.delegate.onSuccess(result);
        } finally {
            executor.shutdown();
        }
    }
}
