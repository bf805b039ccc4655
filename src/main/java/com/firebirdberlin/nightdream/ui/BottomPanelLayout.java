/*
 * Centres an alarm clock view in the bottom strip and switches between it and an optional active
 * panel. update first cancels any updateTask posted on the main-thread handler. It then copies
 * nextAlarm into the view, refreshes it and recomputes which of the two is visible.
 */
package com.firebirdberlin.nightdream.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.firebirdberlin.nightdream.services.AlarmHandlerService;

import unnamed.AlarmClockView;
import unnamed.AlarmTime;
import unnamed.UpdateTask;

/**
 * The strip at the bottom of the clock. It shows the next alarm, unless another panel is active,
 * which then takes the place of the alarm.
 */
public final class BottomPanelLayout extends FrameLayout {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final UpdateTask updateTask = new UpdateTask(this);
    public final AlarmClockView alarmClock;
    public View activePanel;
    public AlarmTime nextAlarm;
    public boolean showAlarm = true;

    public BottomPanelLayout(Context context) {
        this(context, null);
    }

    public BottomPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        alarmClock = new AlarmClockView(context);
        addView(alarmClock, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void update() {
        handler.removeCallbacks(updateTask);
        alarmClock.nextAlarm = nextAlarm;
        alarmClock.refresh();
        // The alarm shows only when there is no active panel and showAlarm is set, and then only
        // if an alarm is due or AlarmHandlerService reports running. For example, a null nextAlarm
        // with that service running still shows the view.
        alarmClock.setVisibility(activePanel == null && showAlarm && (nextAlarm != null || AlarmHandlerService.isRunning()) ? VISIBLE : GONE);
        if (activePanel != null) {
            activePanel.setVisibility(VISIBLE);
        }
        alarmClock.requestLayout();
        alarmClock.invalidate();
    }
}
