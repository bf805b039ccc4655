/*
 * A Robolectric test that follows one alarm from creation to silence. The time picker saves it and
 * the shadow AlarmManager holds its trigger. Firing that trigger starts AlarmHandlerService and
 * then AlarmService, and a stop intent makes AlarmService fade out and stop itself. Time only
 * moves when the main looper is idled, so the fade steps run in fake time.
 */
package com.firebirdberlin.nightdream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;

import com.firebirdberlin.nightdream.services.AlarmHandlerService;
import com.firebirdberlin.nightdream.services.AlarmService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

import unnamed.AlarmTime;

@RunWith(RobolectricTestRunner.class)
public class AlarmRingTest {

    // A saved alarm is scheduled for its next ring time; the wake-up rings it with the sound
    // fading in; stopping fades the sound out and stops the service.
    @Test
    public void savedAlarmIsScheduledRingsAndFadesOut() {
        SetAlarmClockActivity activity = Robolectric.buildActivity(SetAlarmClockActivity.class).setup().get();
        activity.findViewById(R.id.add_alarm).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowAlertDialog.getLatestDialog();
        picker.updateTime(6, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        AlarmTime stored = (AlarmTime) activity.alarmStore.getAllAlarms().get(0);

        ShadowAlarmManager alarmManager = shadowOf(activity.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm scheduled = alarmManager.peekNextScheduledAlarm();
        // The scheduled trigger must equal the stored alarm's next ring time to the millisecond.
        assertEquals(stored.getCalendar().getTimeInMillis(), scheduled.getTriggerAtMs());

        // The default alarm sound gets a 60 second duration, so playback is still running when the
        // volume is read 3 seconds later.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), new ShadowMediaPlayer.MediaInfo(60000, 0));
        alarmManager.fireAlarm(scheduled);
        ShadowLooper.idleMainLooper();
        assertTrue(AlarmHandlerService.isRunning());
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(AlarmService.class.getName(), started.getComponent().getClassName());

        // AlarmService is built from the intent that was actually started; its start id is 1 here
        // and 2 for the stop command.
        ServiceController<AlarmService> controller = Robolectric.buildService(AlarmService.class, started).create().startCommand(0, 1);
        AlarmService service = controller.get();
        assertTrue(service.mediaPlayer.isPlaying());
        // After 3 seconds of fade-in, the left volume must be above 0.1.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        float loud = shadowOf(service.mediaPlayer).getLeftVolume();
        assertTrue(loud > 0.1f);

        AlarmHandlerService.setRunning(activity, false);
        Intent stop = shadowOf(activity.getApplication()).getNextStartedService();
        controller.withIntent(stop).startCommand(0, 2);
        // 100 ms into the fade-out, the volume is already below the loud level but the service has
        // not stopped itself; after 3 more seconds the player field is null and the service has
        // stopped.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(shadowOf(service.mediaPlayer).getLeftVolume() < loud);
        assertFalse(shadowOf(service).isStoppedBySelf());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(service.mediaPlayer);
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
    }
}
