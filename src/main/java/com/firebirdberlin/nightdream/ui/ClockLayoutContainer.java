package com.firebirdberlin.nightdream.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * The area the clock may use; it holds the clock centred and is the bound for pinch-zoom.
 */
public final class ClockLayoutContainer extends FrameLayout {
    public final ClockLayout clockView;

    public ClockLayoutContainer(Context context) {
        this(context, null);
    }

    public ClockLayoutContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        clockView = new ClockLayout(context);
        addView(clockView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
