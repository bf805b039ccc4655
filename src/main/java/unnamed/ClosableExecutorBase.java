package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;

public abstract class ClosableExecutorBase extends ExecutorBase implements Closeable, AutoCloseable {
    static {
        // touches the base class key so it is initialized first
        var key = KEY;
        key.getClass();
    }

    /**
     * Returns a usable executor.
     */
    public abstract Executor getExecutor();
}
