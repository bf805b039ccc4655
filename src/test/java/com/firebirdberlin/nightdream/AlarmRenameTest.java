/*
 * A Robolectric test that renames a saved alarm through its name dialog and checks both the stored
 * alarm and the list row.
 */
package com.firebirdberlin.nightdream;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AlarmTime;

@RunWith(RobolectricTestRunner.class)
public class AlarmRenameTest {

    // Tapping an alarm's name opens a dialog; its OK stores the trimmed name and the list shows it.
    @Test
    public void renameAnAlarm() {
        SetAlarmClockActivity activity = Robolectric.buildActivity(SetAlarmClockActivity.class).setup().get();
        AlarmTime alarm = new AlarmTime(7, 0);
        activity.alarmStore.saveAlarm(alarm, false);
        activity.updateAlarmList(alarm);
        // Idling runs the list update, so row 0 exists before it is clicked.
        ShadowLooper.idleMainLooper();

        activity.alarmList.getChildAt(0).findViewById(R.id.textViewName).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's custom view is the text field itself, so it is cast directly.
        EditText input = (EditText) org.robolectric.Shadows.shadowOf(dialog).getView();
        // The spaces on both sides check that the stored and shown name is trimmed.
        input.setText("  Work  ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Work", ((AlarmTime) activity.alarmStore.getAllAlarms().get(0)).name);
        assertEquals("Work", ((TextView) activity.alarmList.getChildAt(0).findViewById(R.id.textViewName)).getText().toString());
    }
}
