package com.firebirdberlin.nightdream.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import unnamed.AlarmRunningState;
import unnamed.AlarmTime;
import unnamed.EventPoster;

/** Handles a ringing alarm. Setting it not running (snooze) fades the alarm sound out and stops it. */
public final class AlarmHandlerService extends Service {
    public static boolean running = false;
    /** The alarm that rang last (WakeUpReceiver); a snooze rings it again. */
    public static AlarmTime alarm;

    public static boolean isRunning() {
        return running;
    }

    public static void setRunning(Context context, boolean running) {
        AlarmHandlerService.running = running;
        if (!running) {
            AlarmService.stop(context);
            RadioStreamService.stop(context);
        }
        // the clock screen shows the ringing alarm or the next one
        EventPoster.post(new AlarmRunningState());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
