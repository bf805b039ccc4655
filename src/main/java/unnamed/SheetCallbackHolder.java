/*
 * settleTo records the wanted state and queues settleRunnable for the next animation frame only
 * while posted is false. Further calls before then only change targetState, so the runnable is not
 * queued again for each call.
 */
package unnamed;

import android.view.View;

/**
 * Keeps a sheet settling towards targetState on each animation frame.
 */
public final class SheetCallbackHolder {
    public final Object behavior;
    public final View view;
    public Runnable settleRunnable = new DelayedAction(this, (byte) 2);
    public int targetState;
    public boolean posted;

    public SheetCallbackHolder(Object behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    public final void settleTo(int state) {
        this.targetState = state;
        if (!this.posted) {
            this.view.postOnAnimation(this.settleRunnable);
            this.posted = true;
        }
    }
}
