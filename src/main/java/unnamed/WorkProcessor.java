/*
 * Holds the runtime's context, configuration, executors and database together with two maps keyed
 * by work spec id: the running WorkRunner and its start tokens. removeWorker drops both entries
 * for an id at once so the maps stay in step.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/** Starts workers for work specs and keeps track of the running ones. */
public final class WorkProcessor {
    public final Context context;
    public final StateRecord configuration;
    public final WorkExecutors taskExecutor;
    public final WorkDatabase database;
    /**
     * WeatherResultCallback copies executionListeners while holding this lock and notifies from
     * the copy.
     */
    public final Object lock = new Object();
    public final ArrayList<ExecutionListener> executionListeners = new ArrayList<>();
    public final HashMap<String, WorkRunner> runningWorkers = new HashMap<>();
    /** The start tokens of each running work spec id. */
    public final HashMap<String, Set<StartToken>> workRuns = new HashMap<>();

    public WorkProcessor(Context context, StateRecord configuration, WorkExecutors taskExecutor, WorkDatabase database) {
        this.context = context;
        this.configuration = configuration;
        this.taskExecutor = taskExecutor;
        this.database = database;
    }

    public final WorkRunner getRunningWorker(String workSpecId) {
        return runningWorkers.get(workSpecId);
    }

    /**
     * Returns the removed runner, or null when none ran under that id; the token set is dropped
     * either way.
     */
    public final WorkRunner removeWorker(String workSpecId) {
        workRuns.remove(workSpecId);
        return runningWorkers.remove(workSpecId);
    }
}
