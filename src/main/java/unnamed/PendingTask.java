package unnamed;

import android.os.Handler;

/**
 * A task waiting for its result; fail() ends it with an error and a code.
 */
public final class PendingTask {
    public final TaskMetrics owner;
    public final Handler handler;
    public TaskMetrics meta;
    public Exception error;
    public int failureCode;

    public PendingTask(TaskMetrics owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    public final void fail(Exception error, int code) {
        this.error = error;
        this.failureCode = code;
    }
}
