/*
 * Runs one of three database jobs, chosen by kind. Kind 0 decides from a work spec's state and
 * timing whether to return TRUE or FALSE. Kind 1 moves an enqueued work spec to running. Any other
 * kind hands out the next job scheduler id stored in the preference table. The payload's type
 * depends on kind: a WorkSpecRequest for 0 and 1, and a DatabaseHolder otherwise, so a mismatched
 * pair fails with a ClassCastException.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final byte kind;
    public final Object payload;

    public CallableTask(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        WorkInfoState enqueued;
        byte kind = this.kind;
        Object payload = this.payload;
        enqueued = WorkInfoState.ENQUEUED;
        switch (kind) {
            case 0: {
                WorkSpec workSpec = ((WorkSpecRequest) payload).workSpec;
                // Any spec not in the enqueued state returns TRUE straight away.
                if (workSpec.state != enqueued) {
                    int tag = WorkerWrapping.tagId;
                    Logger.get().getClass();
                    return Boolean.TRUE;
                }
                // A periodic spec, or an enqueued spec that has already run at least once, returns
                // TRUE while the current time is still before its computed next run time. Every
                // other spec falls through to FALSE.
                if (workSpec.isPeriodic() || (workSpec.state == enqueued && workSpec.runAttemptCount > 0)) {
                    if (System.currentTimeMillis() < workSpec.calculateNextRunTime()) {
                        Logger logger = Logger.get();
                        int tag = WorkerWrapping.tagId;
                        logger.getClass();
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            }
            case 1: {
                WorkSpecRequest workSpecRequest = (WorkSpecRequest) payload;
                WorkSpecDao workSpecDao = workSpecRequest.workSpecDao;
                String workSpecId = workSpecRequest.workSpecId;
                // The spec is moved to RUNNING only if it is still enqueued. The follow-up
                // statement and stop reason -256 are written only in that case, and the return
                // value says whether the move happened.
                if (workSpecDao.getState(workSpecId) == enqueued) {
                    workSpecDao.setState(WorkInfoState.RUNNING, workSpecId);
                    ((Number) DatabaseCalls.perform(workSpecDao.database, false, true, new WorkSpecStatement(workSpecId, (byte) 18))).intValue();
                    workSpecDao.setStopReason(-256, workSpecId);
                    return true;
                }
                return false;
            }
        }
        WorkDatabase workDatabase = ((DatabaseHolder) payload).database;
        Long l = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id");
        int currentId = l != null ? l.intValue() : 0;
        // The id wraps at the int maximum: a stored 2147483647 is handed out and 0 is stored next.
        // A missing row counts as 0, so the first call returns 0 and stores 1.
        int nextId = currentId == 0x7FFFFFFF ? 0 : currentId + 1;
        PreferenceDao preferenceDao2 = workDatabase.preferenceDao();
        PreferenceEntry entry = new PreferenceEntry("next_job_scheduler_id", (long) nextId);
        DatabaseCalls.perform(preferenceDao2.database, false, true, new PreferenceCallable(preferenceDao2, entry, (byte) 3));
        // currentId is an int, so this test fails only for a negative stored value. In that case 1
        // is written over it and 0 is returned.
        if (currentId >= 0 && currentId <= 0x7FFFFFFF) {
            return currentId;
        }
        PreferenceDao preferenceDao3 = workDatabase.preferenceDao();
        PreferenceEntry resetEntry = new PreferenceEntry("next_job_scheduler_id", 1L);
        DatabaseCalls.perform(preferenceDao3.database, false, true, new PreferenceCallable(preferenceDao3, resetEntry, (byte) 3));
        return 0;
    }

}
