/*
 * Immutable holder that groups an executor, task and result dispatchers, two timer sources, a
 * by-name backend registry and a synchronization guard, so they can be passed around as one value.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ExecutorBundle {
    public static final Logger logger;

    static {
        // The shared logger is named after EventRuntime rather than this class, so its records go
        // under that name.
        logger = Logger.getLogger(EventRuntime.class.getName());
    }

    public final Executor executor;
    public final TaskDispatcher dispatcher;
    public final ResultDispatcher cache;
    public final TimerSource primaryTimer;
    public final TimerSource secondaryTimer;
    // the backends events may be sent to, by name
    public final Map<String, EventBackend> backendRegistry;
    public final SynchronizationGuard guard;

    /**
     * Stores every argument as given, with no null checks; the registry map is kept by reference,
     * so later changes made by its owner show through here.
     */
    public ExecutorBundle(final Executor executor, final TaskDispatcher dispatcher, final ResultDispatcher cache, final TimerSource primaryTimer, final TimerSource secondaryTimer, final Map<String, EventBackend> backendRegistry, final SynchronizationGuard guard) {
        this.executor = executor;
        this.dispatcher = dispatcher;
        this.cache = cache;
        this.primaryTimer = primaryTimer;
        this.secondaryTimer = secondaryTimer;
        this.backendRegistry = backendRegistry;
        this.guard = guard;
    }
}
