/*
 * Follows an alarm's radio station from the alarm screen to playback. Two stations are saved to
 * RadioStationList after a web_radio purchase is recorded, and an alarm is added at 6:30 through
 * the time picker. The second station is chosen in the alarm row's station dialog, and the
 * scheduled alarm is fired through the shadow AlarmManager. The test then checks that the
 * RadioStreamService start intent carries the chosen index, and that
 * AlarmHandlerService.setRunning(false) stops that service.
 */
package com.firebirdberlin.nightdream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.firebirdberlin.nightdream.services.AlarmHandlerService;
import com.firebirdberlin.nightdream.services.RadioStreamService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AlarmTime;
import unnamed.BillingService;
import unnamed.RadioStation;
import unnamed.RadioStationList;

@RunWith(RobolectricTestRunner.class)
public class RadioAlarmTest {

    // With web radio bought, an alarm's station dialog offers no station and the stored
    // stations; the pick is the alarm's station and the default one; the alarm rings with it and
    // stopping the alarm stops it.
    @Test
    public void alarmStationIsPickedAndPlaysWhenTheAlarmRings() {
        BillingService.recordPurchase(RuntimeEnvironment.getApplication(), "web_radio", false);
        RadioStationList stations = RadioStationList.load(RuntimeEnvironment.getApplication());
        for (String name : new String[]{"Early Birds", "Night Owls"}) {
            RadioStation station = new RadioStation();
            station.name = name;
            // Each address is on port 1 of the loopback host, with the name's length as the path
            // ("Early Birds" gives 11, "Night Owls" 10), so the two stations have different URLs.
            station.streamUrl = "http://127.0.0.1:1/" + name.length();
            stations.stations.add(station);
        }
        // Saved before the activity is built, so the station dialog sees both stations.
        stations.save(RuntimeEnvironment.getApplication());

        SetAlarmClockActivity activity = Robolectric.buildActivity(SetAlarmClockActivity.class).setup().get();
        activity.findViewById(R.id.add_alarm).performClick();
        // The time picker is read as the latest dialog, so it must be the last one opened.
        TimePickerDialog picker = (TimePickerDialog) ShadowAlertDialog.getLatestDialog();
        picker.updateTime(6, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the new alarm's row appear as the first child of alarmList.
        ShadowLooper.idleMainLooper();
        View row = activity.alarmList.getChildAt(0);

        row.findViewById(R.id.textViewRadio).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = dialog.getListView();
        // Three entries: the "none" entry at position 0, then the two stored stations. List
        // position p therefore stands for station index p - 1.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(activity.getString(R.string.radio_station_none), list.getAdapter().getItem(0).toString());
        // Position 2 is "Night Owls", the second stored station, which is why index 1 is expected
        // below.
        list.performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();

        assertEquals(1, ((AlarmTime) activity.alarmStore.getAllAlarms().get(0)).radioStationIndex);
        // The pick is also stored as the default alarm station, with -1 as the value when the key
        // is missing.
        assertEquals(1, ClockScreenTest.prefs().getInt("defaultAlarmRadioStation", -1));
        assertEquals("Night Owls", ((TextView) row.findViewById(R.id.textViewRadio)).getText().toString());

        ShadowAlarmManager alarmManager = shadowOf(activity.getSystemService(AlarmManager.class));
        // The next scheduled alarm is the one just set for 6:30. fireAlarm delivers it at once
        // instead of waiting for that time.
        alarmManager.fireAlarm(alarmManager.peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(RadioStreamService.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("radioStationIndex", -1));

        // Stopping the alarm should stop the radio service, recorded by the shadow application as
        // a stopped service.
        AlarmHandlerService.setRunning(activity, false);
        assertEquals(RadioStreamService.class.getName(),
                shadowOf(activity.getApplication()).getNextStoppedService().getComponent().getClassName());
    }
}
