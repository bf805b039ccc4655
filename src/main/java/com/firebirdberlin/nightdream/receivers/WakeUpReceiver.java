package com.firebirdberlin.nightdream.receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.firebirdberlin.nightdream.services.AlarmHandlerService;
import com.firebirdberlin.nightdream.services.AlarmService;
import com.firebirdberlin.nightdream.services.RadioStreamService;

import unnamed.AlarmTime;
import unnamed.ClockSettings;
import unnamed.RadioStationList;
import unnamed.TypedHolder;

/**
 * Wakes the device for the next alarm and starts it ringing; then schedules the one after.
 */
public final class WakeUpReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AlarmHandlerService.setRunning(context, true);
        // An alarm with a stored radio station plays it instead of its sound.
        int station = intent.getIntExtra("radioStationIndex", -1);
        if (station > -1 && RadioStationList.load(context).getStation(station) != null) {
            RadioStreamService.playStation(context, station);
        } else {
            AlarmService.start(context, intent.getStringExtra("alarmSoundUri"));
        }
        schedule(context);
    }

    /**
     * Sets the wake-up for the next active alarm in the store at its next ring time, or takes it
     * back when none is active. The clock screen reads the time and id from the preferences.
     */
    public static void schedule(Context context) {
        TypedHolder store = new TypedHolder(context, (byte) 22);
        store.ensureWritableDb();
        AlarmTime next = store.findNextAlarm();
        store.close();
        if (next == null) {
            cancelAlarm(context);
            ClockSettings.getPreferences(context).edit().remove("nextAlarmTime").remove("nextAlarmId").apply();
            return;
        }
        long time = next.getCalendar().getTimeInMillis();
        Intent intent = new Intent(context, WakeUpReceiver.class).putExtra("alarmSoundUri", next.alarmSoundUri)
                .putExtra("radioStationIndex", next.radioStationIndex);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(time, null), pendingIntent);
        ClockSettings.getPreferences(context).edit().putLong("nextAlarmTime", time).putLong("nextAlarmId", next.id).apply();
    }

    /** Takes back the scheduled wake-up of the next alarm. */
    public static void cancelAlarm(Context context) {
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(context, WakeUpReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        pendingIntent.cancel();
    }
}
