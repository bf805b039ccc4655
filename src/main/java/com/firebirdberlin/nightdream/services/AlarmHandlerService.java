package com.firebirdberlin.nightdream.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/** Handles a ringing alarm. Setting it not running (snooze) stops the alarm sound. */
public final class AlarmHandlerService extends Service {
    public static boolean running = false;

    public static boolean isRunning() {
        return running;
    }

    public static void setRunning(Context context, boolean running) {
        AlarmHandlerService.running = running;
        if (!running) {
            context.stopService(new Intent(context, AlarmService.class));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
