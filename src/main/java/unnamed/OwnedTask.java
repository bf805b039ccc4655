/*
 * Wraps a Job as a Runnable whose run does nothing. toString delegates to the job, and
 * setOwnerThread exposes the synchronizer's protected owner-thread setter.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnedTask extends AbstractOwnableSynchronizer implements Runnable {

    public final Job task;
    public OwnedTask(Job runnable) {
        this.task = runnable;
    }

    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        return this.task.toString();
    }

    public final void setOwnerThread(Thread exclusiveOwnerThread) {
        setExclusiveOwnerThread(exclusiveOwnerThread);
    }
}
