// A stand-in for androidx.core.widget.ContentLoadingProgressBar: a ProgressBar that, once shown,
// stays visible at least 500 ms before it hides.
package androidx.core.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ContentLoadingProgressBar extends ProgressBar {
    private static final int MIN_SHOW_TIME = 500;

    /** When the bar was last shown; -1 while it is not shown. */
    long startTime = -1;
    boolean postedHide;

    private final Runnable delayedHide = () -> {
        postedHide = false;
        startTime = -1;
        setVisibility(GONE);
    };

    public ContentLoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public void hideOnUiThread() {
        long shownFor = SystemClock.uptimeMillis() - startTime;
        if (startTime == -1 || shownFor >= MIN_SHOW_TIME) {
            setVisibility(GONE);
        } else if (!postedHide) {
            postDelayed(delayedHide, MIN_SHOW_TIME - shownFor);
            postedHide = true;
        }
    }
}
