/*
 * Shows a horizontal row of app icons for the given notifying apps and schedules their fade.
 * setApps rebuilds the row from scratch each time: it cancels a pending fade, drops any running
 * animation and old icons, then adds one square icon per app. When the list is not empty it posts
 * fadeRunnable on the main-looper handler to run 20 s later.
 */
package com.firebirdberlin.nightdream.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import unnamed.DelayedAction;
import unnamed.NotificationApp;

/**
 * Shows the icons of the apps with notifications on the clock; fadeRunnable fades them out 20 s
 * after they came in.
 */
public class NotificationPreviewLayout extends FrameLayout {
    /**
     * Bound to the main looper, so the posted fade runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable fadeRunnable = new DelayedAction(this, (byte) 18);
    public final LinearLayout preview;

    public NotificationPreviewLayout(Context context) {
        this(context, null);
    }

    public NotificationPreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.preview = new LinearLayout(context);
        this.preview.setOrientation(LinearLayout.HORIZONTAL);
        addView(this.preview);
    }

    public void setApps(List<NotificationApp> apps) {
        // Cancelling first keeps an earlier fade from hiding the new icons too soon; an empty list
        // therefore clears the row and leaves no fade pending.
        handler.removeCallbacks(fadeRunnable);
        preview.clearAnimation();
        preview.removeAllViews();
        PackageManager packageManager = getContext().getPackageManager();
        // 24 dp in pixels; e.g. density 2.0 gives 48 px squares with 8 px padding on each side.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        for (NotificationApp app : apps) {
            Drawable icon;
            try {
                icon = packageManager.getApplicationIcon(app.packageName);
            } catch (PackageManager.NameNotFoundException e) {
                // A package that cannot be found still gets a slot, with the system default icon.
                icon = packageManager.getDefaultActivityIcon();
            }
            ImageView view = new ImageView(getContext());
            view.setImageDrawable(icon);
            view.setPadding(size / 6, 0, size / 6, 0);
            preview.addView(view, size, size);
        }
        if (!apps.isEmpty()) {
            handler.postDelayed(fadeRunnable, 20000);
        }
    }
}
