package com.firebirdberlin.nightdream.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import unnamed.DelayedAction;

/**
 * Shows the preview of a newly posted notification on the clock; fadeRunnable fades it out.
 */
public class NotificationPreviewLayout extends FrameLayout {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable fadeRunnable = new DelayedAction(this, (byte) 18);
    public final LinearLayout preview;

    public NotificationPreviewLayout(Context context) {
        this(context, null);
    }

    public NotificationPreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.preview = new LinearLayout(context);
        this.preview.setOrientation(LinearLayout.VERTICAL);
        addView(this.preview);
    }
}
