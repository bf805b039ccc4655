package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one work spec's worker and stores what came of it. The worker class named by the spec is
 * a Callable that returns a WorkResult.
 */
public final class WorkRunner {
    public final WorkSpecRecord spec;
    public final String workSpecId;
    public final WorkExecutors taskExecutor;
    public final WorkDatabase database;
    public final SpecDao specDao;
    public final DependencyDao dependencyDao;
    public final ArrayList tags;
    public final Context appContext;
    /** The ids of the work that this run's success set free. */
    public final ArrayList<String> unblockedIds = new ArrayList<>();

    public WorkRunner(WorkRunnerBuilder builder) {
        this.spec = builder.spec;
        this.workSpecId = builder.spec.id;
        this.taskExecutor = builder.taskExecutor;
        this.database = builder.database;
        this.specDao = new SpecDao(builder.database);
        this.dependencyDao = new DependencyDao(builder.database);
        this.tags = builder.tags;
        this.appContext = builder.appContext;
    }

    /**
     * Runs the worker if the work is still enqueued and tells how the run ended; null when the
     * work was no longer enqueued.
     */
    public final WorkOutcome runWorker() {
        boolean start = (Boolean) database.runInTransaction(() -> {
            if (specDao.getState(workSpecId) != WorkState.ENQUEUED) {
                return false;
            }
            specDao.setState(WorkState.RUNNING, workSpecId);
            return true;
        });
        if (!start) {
            return null;
        }
        Callable worker;
        try {
            worker = (Callable) Class.forName(spec.workerClassName).getConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return new ResetOutcome();
        }
        try {
            return new FinishedOutcome((WorkResult) worker.call());
        } catch (InterruptedException e) {
            return new InterruptedOutcome(true);
        } catch (Exception e) {
            return new InterruptedOutcome(false);
        }
    }

    /** Enqueues periodic work again for its next period. */
    public final void resetPeriodic() {
        specDao.setLastEnqueueTime(System.currentTimeMillis(), workSpecId);
        specDao.setState(WorkState.ENQUEUED, workSpecId);
        specDao.setStopReason(-256, workSpecId);
    }

    /** Enqueues the work again, remembering why it stopped. */
    public final void markForRetry(int stopReason) {
        specDao.setState(WorkState.ENQUEUED, workSpecId);
        specDao.setLastEnqueueTime(System.currentTimeMillis(), workSpecId);
        specDao.setStopReason(stopReason, workSpecId);
    }

    /** Marks the work failed, and with it all unfinished work that waits for it. */
    public final void finishWith(WorkResult result) {
        ArrayList<String> ids = new ArrayList<>();
        ids.add(workSpecId);
        while (!ids.isEmpty()) {
            String id = ids.remove(ids.size() - 1);
            WorkState state = specDao.getState(id);
            if (state != null && state != WorkState.CANCELLED) {
                specDao.setState(WorkState.FAILED, id);
            }
            List<String> dependents = dependencyDao.getDependents(id);
            ids.addAll(dependents);
        }
    }

    /** A run stopped while running is enqueued again; returns whether to reschedule. */
    public final boolean handleInterrupt(int stopReason) {
        WorkState state = specDao.getState(workSpecId);
        if (state == WorkState.RUNNING) {
            markForRetry(stopReason);
            return true;
        }
        return false;
    }
}
