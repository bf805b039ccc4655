/*
 * Runs on the Timer's thread: it clears the owner's timerPending flag, then calls processNext only
 * if no request is active.
 */
package unnamed;

import java.util.TimerTask;

public final class RetryTimerTask extends TimerTask
{
    public final DelayedTaskScheduler owner;

    public RetryTimerTask(DelayedTaskScheduler owner)
    {
        super();
        this.owner = owner;
    }


    @Override
    public final void run()
    {
        owner.timerPending = false;
        if (owner.activeRequest == null) owner.processNext();
    }
}
