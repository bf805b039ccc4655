/*
 * make() builds a padded white text view and picks the screen's content view as its parent. show()
 * adds the view at the bottom and, unless the duration is -2, posts a DismissTask that removes it
 * again.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A message bar (a Snackbar): a text laid over the bottom of the screen's content for a while.
 * duration as the library's: -2 stays, -1 short, 0 long.
 */
public final class SnackbarCompat {
    public final ViewGroup parent;
    public final TextView view;
    public final int duration;

    public SnackbarCompat(ViewGroup parent, TextView view, int duration) {
        this.parent = parent;
        this.view = view;
        this.duration = duration;
    }

    public static SnackbarCompat make(View anchor, CharSequence text, int duration) {
        View content = anchor.getRootView().findViewById(android.R.id.content);
        // Falls back to the root view when the content view is missing or is not a ViewGroup.
        ViewGroup parent = content instanceof ViewGroup ? (ViewGroup) content : (ViewGroup) anchor.getRootView();
        TextView view = new TextView(anchor.getContext());
        view.setText(text);
        // 16 dp in pixels: at density 2 the padding is 32 px on each side.
        int padding = (int) (16 * anchor.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(Color.WHITE);
        return new SnackbarCompat(parent, view, duration);
    }

    public final void show() {
        // Full width and wrapped height, placed at the bottom by gravity.
        this.parent.addView(this.view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (this.duration != -2) {
            // -1 waits 1500 ms; any other value, 0 included, waits 2750 ms.
            this.view.postDelayed(new DismissTask(this), this.duration == -1 ? 1500L : 2750L);
        }
    }

    /** Takes the bar away when its time is up. */
    public static final class DismissTask implements Runnable {
        public final SnackbarCompat bar;

        public DismissTask(SnackbarCompat bar) {
            this.bar = bar;
        }

        @Override
        public void run() {
            this.bar.parent.removeView(this.bar.view);
        }
    }
}
