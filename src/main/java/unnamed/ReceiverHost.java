package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * An activity's window pieces that an action mode shows on: the bar's container and title view and
 * the fade of the title.
 */
public final class ReceiverHost {
    public final Context context;
    public final Window window;
    public final View decorView;
    public View container;
    public View titleView;
    public AnimationHolder fadeAnimator;
    public ActionModeWrapper mode;
    public final Runnable hideAction;

    public ReceiverHost(Context context, Window window) {
        this.context = context;
        this.window = window;
        this.decorView = window.getDecorView();
        this.hideAction = () -> {
            if (this.container != null) {
                this.container.setVisibility(View.GONE);
            }
        };
    }

    /** Lays the window out again after the action mode changed. */
    public final void refresh() {
        this.decorView.requestLayout();
    }
}
