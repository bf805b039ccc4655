package unnamed;

import android.view.View;

/**
 * A bar with a short notice at the bottom of a screen; dismiss hides it, event says why (2 its
 * time ran out, 3 closed by hand). timeoutTask runs when its time runs out before it is closed.
 */
public final class NoticeBar {
    public final View view;
    public Runnable timeoutTask;

    public NoticeBar(View view) {
        this.view = view;
    }

    public final void show(long millis, Runnable timeoutTask) {
        this.timeoutTask = timeoutTask;
        this.view.setVisibility(View.VISIBLE);
        this.view.postDelayed(timeoutTask, millis);
    }

    public final boolean isShown() {
        return this.view.isShown();
    }

    public final void dismiss(int event) {
        this.view.removeCallbacks(this.timeoutTask);
        this.view.setVisibility(View.GONE);
    }
}
