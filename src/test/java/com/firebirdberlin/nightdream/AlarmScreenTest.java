/*
 * Robolectric tests of the alarm list screen. One test adds, switches off and deletes an alarm,
 * checking the list rows against AlarmStore after each step. The other checks that choosing the
 * radio station of an alarm without the purchase opens the buy dialog.
 */
package com.firebirdberlin.nightdream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AlarmTime;

@RunWith(RobolectricTestRunner.class)
public class AlarmScreenTest {

    // Add an alarm at a picked time, turn it off, delete it; the list and the store agree.
    @Test
    public void addSwitchOffAndDeleteAnAlarm() {
        SetAlarmClockActivity activity = Robolectric.buildActivity(SetAlarmClockActivity.class).setup().get();
        assertEquals(0, activity.alarmList.getChildCount());

        activity.findViewById(R.id.add_alarm).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowAlertDialog.getLatestDialog();
        picker.updateTime(6, 30);
        // Confirming the picker saves the alarm, and idling then lets the list show the new row.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, activity.alarmList.getChildCount());
        View row = activity.alarmList.getChildAt(0);
        // Only the minutes are checked, since they read 30 in 12-hour and 24-hour formats alike.
        assertTrue(((TextView) row.findViewById(R.id.timeView)).getText().toString().contains("30"));
        AlarmTime stored = (AlarmTime) activity.alarmStore.getAllAlarms().get(0);
        assertEquals(6, stored.hour);
        assertTrue(stored.isActive);

        ((CompoundButton) row.findViewById(R.id.enabledswitch)).setChecked(false);
        // Switching off is stored at once, without idling.
        assertFalse(((AlarmTime) activity.alarmStore.getAllAlarms().get(0)).isActive);

        row.findViewById(R.id.imageViewDelete).performClick();
        // Delete removes the row and the stored alarm at once.
        assertEquals(0, activity.alarmList.getChildCount());
        assertTrue(activity.alarmStore.getAllAlarms().isEmpty());
    }

    // The radio station of an alarm needs the purchase; unpaid, the buy dialog comes up.
    @Test
    public void radioStationAsksForThePurchase() {
        SetAlarmClockActivity activity = Robolectric.buildActivity(SetAlarmClockActivity.class).setup().get();
        AlarmTime alarm = new AlarmTime(7, 0);
        activity.alarmStore.saveAlarm(alarm, false);
        activity.updateAlarmList(alarm);
        ShadowLooper.idleMainLooper();
        activity.alarmList.getChildAt(0).findViewById(R.id.textViewRadio).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog buy = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.buy),
                org.robolectric.Shadows.shadowOf(buy).getTitle().toString());
    }
}
