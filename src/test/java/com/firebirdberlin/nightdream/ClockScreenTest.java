/*
 * Robolectric tests for the core behaviour of the clock screen: the time format and seconds
 * display, touch gestures, pinch-zoom storage, fading and moving, the keep-running rules, the
 * torch icon and snoozing by tap. The static helpers here are shared with the other test classes.
 * start() builds and settles a screen, prefs() opens the settings file the screen reads, touch()
 * dispatches single motion events, and plugIn() sets the charging state. Settings are written with
 * commit() and then applied with refresh() or a fresh start().
 */
package com.firebirdberlin.nightdream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import unnamed.ClockFragment;
import unnamed.NightDreamTask;
import unnamed.ScaleListener;

@RunWith(RobolectricTestRunner.class)
public class ClockScreenTest {

    /**
     * Every test uses this one preferences file by name; Robolectric resets application state
     * between tests, so each test starts with no stored settings.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("NightDream preferences", Context.MODE_PRIVATE);
    }

    /**
     * setup() runs the launcher intent through create, start, resume and visible. The one-second
     * idle runs startup work the screen posts. The controller is returned so callers can pause or
     * resume the screen.
     */
    static ActivityController<NightDreamActivity> start() {
        ActivityController<NightDreamActivity> controller = Robolectric.buildActivity(NightDreamActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return controller;
    }

    static String timeText(NightDreamActivity activity) {
        return ((TextView) activity.findViewById(R.id.clock_time)).getText().toString();
    }

    static void touch(View view, int action, float x, float y, long downTime, long time) {
        // Each call builds a single event; metaState is 0. The event is recycled after dispatch
        // because obtain takes it from a pool.
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, y, 0);
        event.setLocation(x, y);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * A sticky broadcast stays available, so a receiver registered later for
     * ACTION_BATTERY_CHANGED still gets it. Plugged 0 means unplugged, and BATTERY_PLUGGED_AC
     * means charging.
     */
    static void plugIn(int plugged) {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
    }

    // The clock shows the time in the stored format, with seconds added after the minutes.
    @Test
    public void showsTheTimeInTheStoredFormat() {
        // Mode 0 shows no seconds, so the text is only HH:mm.
        prefs().edit().putString("timeFormat", "HH:mm").putInt("secondsMode_0", 0).commit();
        NightDreamActivity activity = start().get();
        assertTrue(timeText(activity), timeText(activity).matches("\\d\\d:\\d\\d"));
        assertEquals(View.VISIBLE, activity.clockFragment.clockLayout.getVisibility());

        prefs().edit().putInt("secondsMode_0", 2).commit();
        // refresh() picks up the new mode, and the idle lets the next update redraw the text.
        activity.refresh();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(timeText(activity), timeText(activity).matches("\\d\\d:\\d\\d:\\d\\d"));
        // Mode 2 shows seconds at full size, so no size span covers them.
        assertEquals(0, secondsSpans(activity).length);

        // mode 1 shows the seconds smaller
        prefs().edit().putInt("secondsMode_0", 1).commit();
        activity.refresh();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, secondsSpans(activity).length);
        assertTrue(secondsSpans(activity)[0].getSizeChange() < 1.f);
    }

    static RelativeSizeSpan[] secondsSpans(NightDreamActivity activity) {
        Spanned time = (Spanned) ((TextView) activity.findViewById(R.id.clock_time)).getText();
        // The last two characters are the seconds digits; for "12:34:56" this covers "56".
        return time.getSpans(time.length() - 2, time.length(), RelativeSizeSpan.class);
    }

    // A tap shows the controls and the brightness strip; a fling opens a side panel; a drag
    // along the top strip stores the brightness.
    @Test
    public void touchShowsControlsOpensPanelsAndSetsBrightness() {
        NightDreamActivity activity = start().get();
        ClockFragment fragment = activity.clockFragment;
        View screen = fragment.container;
        // 25 seconds is past the 20 s after which the controls fade, so the tap below starts from
        // hidden controls.
        ShadowLooper.idleMainLooper(25, TimeUnit.SECONDS);
        assertFalse(fragment.controlsVisible);

        // Event times come from uptimeMillis so the gesture detector sees a consistent time line.
        long t = SystemClock.uptimeMillis();
        float y = screen.getHeight() / 2f;
        touch(screen, MotionEvent.ACTION_DOWN, 100, y, t, t);
        // A down and an up at the same spot 50 ms apart count as a tap.
        touch(screen, MotionEvent.ACTION_UP, 100, y, t, t + 50);
        assertTrue(fragment.controlsVisible);
        assertEquals(View.VISIBLE, fragment.overlay.getVisibility());

        t = SystemClock.uptimeMillis();
        // 280 px to the right in 60 ms counts as a fling, and a rightward fling opens the right
        // panel only.
        touch(screen, MotionEvent.ACTION_DOWN, 20, y, t, t);
        touch(screen, MotionEvent.ACTION_MOVE, 120, y, t, t + 20);
        touch(screen, MotionEvent.ACTION_MOVE, 220, y, t, t + 40);
        touch(screen, MotionEvent.ACTION_UP, 300, y, t, t + 60);
        assertTrue(fragment.rightPanel.isOpen);
        assertFalse(fragment.leftPanel.isOpen);

        // 0.5 is the value read when no brightness is stored yet.
        float before = prefs().getFloat("brightness", 0.5f);
        t = SystemClock.uptimeMillis();
        // y = 5 lies in the top strip; dragging left from 200 to 60 must lower the stored
        // brightness.
        touch(screen, MotionEvent.ACTION_DOWN, 200, 5, t, t);
        touch(screen, MotionEvent.ACTION_MOVE, 150, 5, t, t + 20);
        touch(screen, MotionEvent.ACTION_MOVE, 60, 5, t, t + 40);
        touch(screen, MotionEvent.ACTION_UP, 60, 5, t, t + 60);
        assertTrue(prefs().getFloat("brightness", 0.5f) < before);
    }

    // The pinch-zoom scale is kept per orientation.
    @Test
    public void pinchZoomIsKeptPerOrientation() {
        NightDreamActivity activity = start().get();
        ClockFragment fragment = activity.clockFragment;
        fragment.clockLayout.setScaleFactor(1.5f);
        // onScaleEnd is given null, so it must take the scale from the layout and not from the
        // detector. It stores the scale under "scaleClock_" plus the orientation constant.
        new ScaleListener(fragment).onScaleEnd(null);
        int orientation = activity.getResources().getConfiguration().orientation;
        assertEquals(1.5f, prefs().getFloat("scaleClock_" + orientation, 0f), 0.001f);
        int other = orientation == Configuration.ORIENTATION_PORTRAIT
                ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
        // The other orientation's scale must not pick up 1.5.
        assertNotEquals(1.5f, fragment.settings.getScale(other), 0.001f);
    }

    // The hint fades, the controls fade out after 20 s and the clock moves now and then.
    @Test
    public void hintAndControlsFadeAndTheClockMoves() {
        NightDreamActivity activity = start().get();
        ClockFragment fragment = activity.clockFragment;
        assertEquals(View.VISIBLE, fragment.hintView.getVisibility());
        float x = fragment.clockLayout.getX();
        float y = fragment.clockLayout.getY();
        // 90 seconds covers the hint fade, the control fade and the clock's moves.
        ShadowLooper.idleMainLooper(90, TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, fragment.hintView.getVisibility());
        assertFalse(fragment.controlsVisible);
        assertEquals(0f, fragment.primaryControls.getAlpha(), 0.01f);
        // A move may land on the same spot by chance; a few more moves make that unlikely.
        for (int i = 0; i < 5 && fragment.clockLayout.getX() == x && fragment.clockLayout.getY() == y; i++) {
            // Running the runnable directly forces a move, and the 6-second idle lets its
            // animation finish.
            fragment.moveClockRunnable.run();
            ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        }
        assertTrue(fragment.clockLayout.getX() != x || fragment.clockLayout.getY() != y);
    }

    // The clock screen's keep-running rules.
    @Test
    public void keepRunningRules() {
        // In the first 45 s the clock keeps running whatever the rules say.
        plugIn(0);
        NightDreamActivity activity = start().get();
        // The task is run by hand instead of waiting for its schedule, so the rules are checked
        // once, right now.
        new NightDreamTask(activity, (byte) 4).run();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());

        // Past the grace period, not charging and no timeout: it keeps running.
        activity.startTime -= 46000L;
        new NightDreamTask(activity, (byte) 4).run();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());

        // A timeout of 30 minutes stops it once 30 minutes have passed.
        prefs().edit().putInt("timeoutMinutes", 30).commit();
        activity.refresh();
        // startTime is set to 31 minutes ago, one minute past the timeout.
        activity.startTime = System.currentTimeMillis() - 31 * 60000L;
        new NightDreamTask(activity, (byte) 4).run();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chargingStandbyAndScheduleOverMidnight() {
        plugIn(BatteryManager.BATTERY_PLUGGED_AC);
        // mode is static and outlives the test, so it is saved here and restored in finally for
        // later tests.
        int mode = NightDreamActivity.mode;
        try {
            // Charging in a lit room keeps it running.
            NightDreamActivity activity = start().get();
            activity.startTime -= 46000L;
            new NightDreamTask(activity, (byte) 4).run();
            ShadowLooper.idleMainLooper();
            assertFalse(activity.isFinishing());

            // In the dark with standby, charging alone stops it outside the schedule.
            NightDreamActivity.mode = 0;
            Calendar now = Calendar.getInstance();
            // Minutes since midnight, 0 to 1439; at 10:00 it is 600, so the window runs from 720
            // (12:00) to 540 (09:00), over midnight and leaving 10:00 outside.
            int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
            // scheduleDays holds today's Calendar day number as a string, so the day check passes
            // and only the time window decides.
            prefs().edit().putBoolean("standbyEnabledWhileConnected", true).putBoolean("scheduleEnabled", true)
                    .putStringSet("scheduleDays", Collections.singleton(String.valueOf(now.get(Calendar.DAY_OF_WEEK))))
                    // over midnight, from two hours ahead to one hour ago: now is outside
                    .putInt("scheduleStart", (minute + 120) % 1440).putInt("scheduleEnd", (minute + 1380) % 1440)
                    .commit();
            activity.refresh();
            new NightDreamTask(activity, (byte) 4).run();
            ShadowLooper.idleMainLooper();
            assertTrue(activity.isFinishing());

            // A schedule over midnight that holds now keeps it running.
            NightDreamActivity second = start().get();
            // At 00:30 (minute 30) this gives 1410 (23:30) to 90 (01:30), a window over midnight
            // that holds now.
            prefs().edit().putInt("scheduleStart", (minute + 1380) % 1440).putInt("scheduleEnd", (minute + 60) % 1440).commit();
            second.refresh();
            second.startTime -= 46000L;
            new NightDreamTask(second, (byte) 4).run();
            ShadowLooper.idleMainLooper();
            assertFalse(second.isFinishing());

            // After a dim period the clock is lit again once it is bright.
            prefs().edit().putFloat("dimLevel", -0.5f).commit();
            second.refresh();
            // pendingRunnable is run directly instead of waiting for its delay; it sets the static
            // mode from the stored dim level.
            second.pendingRunnable.run();
            assertEquals(0, NightDreamActivity.mode);
            prefs().edit().putFloat("dimLevel", 0.f).commit();
            second.refresh();
            second.pendingRunnable.run();
            assertEquals(2, NightDreamActivity.mode);
        } finally {
            NightDreamActivity.mode = mode;
        }
    }

    // The torch icon shows the stored torch state.
    @Test
    public void torchIconShowsTheStoredState() {
        // The torch state is read from a separate "defaults" file, not from the main settings
        // file.
        RuntimeEnvironment.getApplication().getSharedPreferences("defaults", Context.MODE_PRIVATE).edit().putBoolean("flashlightIsOn", true).commit();
        NightDreamActivity activity = start().get();
        assertTrue(activity.sidePanel.torchIcon.isActivated());
    }
    // A tap snoozes a ringing alarm, unless the alarm snoozes by itself (autoSnooze).
    @Test
    public void tapSnoozesARingingAlarm() {
        NightDreamActivity activity = start().get();
        View screen = activity.clockFragment.container;
        float y = screen.getHeight() / 2f;
        try {
            // setRunning marks an alarm as ringing. finally clears it so a failed assertion does
            // not leave an alarm running for later tests.
            com.firebirdberlin.nightdream.services.AlarmHandlerService.setRunning(activity, true);
            long t = SystemClock.uptimeMillis();
            touch(screen, MotionEvent.ACTION_DOWN, 100, y, t, t);
            touch(screen, MotionEvent.ACTION_UP, 100, y, t, t + 50);
            ShadowLooper.idleMainLooper();
            assertFalse(com.firebirdberlin.nightdream.services.AlarmHandlerService.isRunning());
            // The snooze is confirmed by this exact toast text.
            assertEquals("S N O O Z E", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

            prefs().edit().putBoolean("autoSnooze", true).commit();
            // refresh() picks up autoSnooze, so the same tap now leaves the alarm running.
            activity.refresh();
            com.firebirdberlin.nightdream.services.AlarmHandlerService.setRunning(activity, true);
            t = SystemClock.uptimeMillis();
            touch(screen, MotionEvent.ACTION_DOWN, 100, y, t, t);
            touch(screen, MotionEvent.ACTION_UP, 100, y, t, t + 50);
            ShadowLooper.idleMainLooper();
            assertTrue(com.firebirdberlin.nightdream.services.AlarmHandlerService.isRunning());
        } finally {
            com.firebirdberlin.nightdream.services.AlarmHandlerService.setRunning(activity, false);
        }
    }
}
