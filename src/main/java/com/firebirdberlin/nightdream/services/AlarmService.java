package com.firebirdberlin.nightdream.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Plays the ringing alarm; isRunning is true while it is started. */
public final class AlarmService extends Service {
    public static boolean isRunning = false;

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
