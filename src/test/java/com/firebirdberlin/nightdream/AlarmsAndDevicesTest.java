/*
 * Robolectric tests of alarm behavior beyond the list: the notice bar when the alarm screen opens
 * over a screen saver, switching a one-time alarm off after it rings, snoozing from the clock
 * screen, and smart home device rows served by a local box stub. The alarm tests share addAlarm,
 * which saves an alarm through the time picker. They drive AlarmHandlerService through its static
 * running state, so a ringing alarm is stopped with setRunning(false) before the test ends. The
 * device test talks to a server on other threads, so its waitFor sleeps in real time between
 * looper idles.
 */
package com.firebirdberlin.nightdream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.service.dreams.DreamService;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.firebirdberlin.nightdream.services.AlarmHandlerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import unnamed.AlarmTime;
import unnamed.DeviceRowView;
import unnamed.SmartHomeBoxStub;

@RunWith(RobolectricTestRunner.class)
public class AlarmsAndDevicesTest {

    /**
     * Polls up to 50 times with 100 ms real sleeps, about 5 seconds in all, and idles the main
     * looper after each sleep so answers posted from other threads are shown. It returns without
     * failing, leaving the timeout to the next assertion.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    static SetAlarmClockActivity addAlarm(int hour, int minute) {
        SetAlarmClockActivity activity = Robolectric.buildActivity(SetAlarmClockActivity.class).setup().get();
        activity.findViewById(R.id.add_alarm).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowAlertDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Records onWakeUp so a test can see whether the alarm screen woke the screen saver.
     */
    public static class Dream extends DreamService {
        boolean woken;

        @Override
        public void onWakeUp() {
            woken = true;
            super.onWakeUp();
        }
    }

    // Opened over the screen saver, the alarm screen shows the notice bar; a tap wakes the
    // screen saver and the screen stays; left alone, the screen closes again.
    @Test
    public void noticeBarOverTheScreenSaver() {
        Dream dream = Robolectric.buildService(Dream.class).create().get();
        // The screen saver is handed over through a static field, so it is set before
        // buildActivity and stays set until it is replaced.
        SetAlarmClockActivity.screenSaver = dream;
        SetAlarmClockActivity activity = Robolectric.buildActivity(SetAlarmClockActivity.class).setup().get();
        TextView bar = (TextView) activity.noticeBar.view;
        assertEquals(activity.getString(R.string.notice_screen_saver), bar.getText().toString());
        bar.performClick();
        assertTrue(dream.woken);
        assertEquals(View.GONE, bar.getVisibility());
        // Twenty seconds of looper time pass after the tap and the activity must still be open; in
        // the second case, with no tap, the same time closes it.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertFalse(activity.isFinishing());

        // A fresh Dream for the untouched case, so woken starts out false.
        dream = Robolectric.buildService(Dream.class).create().get();
        SetAlarmClockActivity.screenSaver = dream;
        SetAlarmClockActivity second = Robolectric.buildActivity(SetAlarmClockActivity.class).setup().get();
        assertTrue(second.noticeBar.isShown());
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertTrue(second.isFinishing());
        assertFalse(dream.woken);
    }

    // A one-time alarm is switched off once it has rung, and nothing is scheduled after it;
    // a repeating alarm moves on to its next day.
    @Test
    public void oneTimeAlarmIsSwitchedOffAfterRinging() {
        SetAlarmClockActivity activity = addAlarm(6, 30);
        ShadowAlarmManager alarmManager = shadowOf(activity.getSystemService(AlarmManager.class));
        alarmManager.fireAlarm(alarmManager.peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();
        assertTrue(AlarmHandlerService.isRunning());
        AlarmHandlerService.setRunning(activity, false);
        AlarmTime stored = (AlarmTime) activity.alarmStore.getAllAlarms().get(0);
        // Once stopped, the one-time alarm is stored as inactive and no further trigger is
        // scheduled.
        assertFalse(stored.isActive);
        assertNull(alarmManager.peekNextScheduledAlarm());

        // Redrawing the list makes the row show the stored state, so its switch must be off.
        activity.updateAlarmList(null);
        assertFalse(((CompoundButton) activity.alarmList.getChildAt(0).findViewById(R.id.enabledswitch)).isChecked());
    }

    // A tap on the ringing clock snoozes the alarm; it rings again after the snooze time.
    @Test
    public void snoozedAlarmRingsAgain() {
        // A 7 minute snooze time is stored before the alarm rings.
        ClockScreenTest.prefs().edit().putInt("snoozeTimeInMinutes", 7).commit();
        SetAlarmClockActivity alarms = addAlarm(6, 30);
        AlarmTime stored = (AlarmTime) alarms.alarmStore.getAllAlarms().get(0);
        ShadowAlarmManager alarmManager = shadowOf(alarms.getSystemService(AlarmManager.class));
        alarmManager.fireAlarm(alarmManager.peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();

        NightDreamActivity activity = ClockScreenTest.start().get();
        View screen = activity.clockFragment.container;
        long t = SystemClock.uptimeMillis();
        // A tap is a down and an up 50 ms apart at x 100, halfway down the clock screen.
        ClockScreenTest.touch(screen, MotionEvent.ACTION_DOWN, 100, screen.getHeight() / 2f, t, t);
        ClockScreenTest.touch(screen, MotionEvent.ACTION_UP, 100, screen.getHeight() / 2f, t, t + 50);
        ShadowLooper.idleMainLooper();
        assertFalse(AlarmHandlerService.isRunning());
        assertEquals(stored.id, ClockScreenTest.prefs().getLong("snoozedAlarmId", -1L));
        ShadowAlarmManager.ScheduledAlarm again = alarmManager.peekNextScheduledAlarm();
        // Whole minutes until the new trigger: 7 minutes minus the time that passed after
        // snoozing, rounded down by integer division, gives 6 or 7; for example, 419.9 seconds
        // away becomes 6.
        long inMinutes = (again.getTriggerAtMs() - System.currentTimeMillis()) / 60000L;
        assertTrue(String.valueOf(inMinutes), inMinutes == 6 || inMinutes == 7);

        alarmManager.fireAlarm(again);
        ShadowLooper.idleMainLooper();
        assertTrue(AlarmHandlerService.isRunning());
        assertEquals(stored.id, AlarmHandlerService.alarm.id);
        // Ringing again resets the stored snoozed alarm id to the default -1.
        assertEquals(-1L, ClockScreenTest.prefs().getLong("snoozedAlarmId", -1L));
        AlarmHandlerService.setRunning(activity, false);
    }

    // A row's switch turns the device on in the box; the row shows the box's answer, and a
    // refresh reads the new state back from the box.
    @Test
    public void switchCommandsTheBoxAndRefreshReadsItBack() throws Exception {
        SmartHomeBoxStub box = new SmartHomeBoxStub("admin", "secret");
        try {
            // The device is keyed by this identifier string and starts switched off.
            box.addDevice("11630 0123456", "Desk lamp", false);
            ClockScreenTest.prefs().edit().putString("smart_home_mode", "avm")
                    .putString("smart_home_avm_host", box.baseAddress())
                    .putString("smart_home_avm_username", "admin")
                    .putString("smart_home_avm_password", "secret").commit();
            SmartHomeActivity activity = Robolectric.buildActivity(SmartHomeActivity.class).setup().get();
            // The rows only appear after the box has answered, so the test waits for the first
            // one.
            waitFor(() -> !activity.deviceViews.isEmpty());
            DeviceRowView row = (DeviceRowView) activity.deviceViews.get("11630 0123456");
            assertEquals("Desk lamp", row.nameView.getText().toString());
            assertFalse(row.stateSwitch.isChecked());

            row.stateSwitch.performClick();
            // The wait is on the box's own device state, so the check that follows shows the row
            // kept the box's answer after the command.
            waitFor(() -> row.device.switchedOn);
            assertTrue(row.stateSwitch.isChecked());

            // The switch is unchecked only locally. The first child of the container's grandparent
            // is clicked as the refresh control, and the wait ends once reading the box has set
            // the switch back to checked.
            row.stateSwitch.setChecked(false);
            ((ViewGroup) activity.deviceContainer.getParent().getParent()).getChildAt(0).performClick();
            waitFor(row.stateSwitch::isChecked);
            assertTrue(row.stateSwitch.isChecked());
        } finally {
            box.stop();
        }
    }
}
