package com.firebirdberlin.nightdream.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The background service that keeps the app ready to start the clock; isRunning while it runs.
 */
public final class ScreenWatcherService extends Service {
    public static boolean isRunning = false;

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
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
