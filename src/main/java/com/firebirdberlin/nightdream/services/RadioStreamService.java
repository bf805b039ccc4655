package com.firebirdberlin.nightdream.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Plays a web-radio stream; isRunning is true while it is started. */
public final class RadioStreamService extends Service {
    public static boolean isRunning = false;
    /** 3 while a web-radio station plays. */
    public static int mode = 0;

    public static void stop(android.content.Context context) {
        context.stopService(new Intent(context, RadioStreamService.class));
    }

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
