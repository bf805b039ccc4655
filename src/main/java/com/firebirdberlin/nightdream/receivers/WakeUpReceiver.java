package com.firebirdberlin.nightdream.receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.firebirdberlin.nightdream.services.AlarmHandlerService;
import com.firebirdberlin.nightdream.services.AlarmService;
import com.firebirdberlin.nightdream.services.RadioStreamService;

import java.util.ArrayList;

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
        // A one-time alarm is switched off once it has rung; a repeating one moves on to its next day.
        long id = intent.getLongExtra("alarmId", -1L);
        TypedHolder store = new TypedHolder(context, (byte) 22);
        store.ensureWritableDb();
        for (AlarmTime alarm : (ArrayList<AlarmTime>) store.getAllAlarms()) {
            if (alarm.id == id) {
                AlarmHandlerService.alarm = alarm;
                if (!alarm.isRecurring() && alarm.isActive) {
                    alarm.isActive = false;
                    store.saveAlarm(alarm, true);
                }
            }
        }
        store.close();
        ClockSettings.getPreferences(context).edit().remove("snoozedAlarmId").apply();
        schedule(context);
    }

    /** Rings the alarm that rings now once more after millis; the clock keeps it as the next alarm. */
    public static void snooze(Context context, long millis) {
        AlarmTime alarm = AlarmHandlerService.alarm;
        if (alarm == null) {
            return;
        }
        set(context, System.currentTimeMillis() + millis, alarm);
        ClockSettings.getPreferences(context).edit().putLong("snoozedAlarmId", alarm.id).apply();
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
        set(context, next.getCalendar().getTimeInMillis(), next);
    }

    private static void set(Context context, long time, AlarmTime next) {
        Intent intent = new Intent(context, WakeUpReceiver.class).putExtra("alarmSoundUri", next.alarmSoundUri)
                .putExtra("alarmId", next.id).putExtra("radioStationIndex", next.radioStationIndex);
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
