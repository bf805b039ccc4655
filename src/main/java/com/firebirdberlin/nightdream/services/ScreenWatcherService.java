/*
 * Keeps a foreground service running while either of two preference flags asks for it.
 * conditionallyStart reads both flags. If either is set, it starts the service in the foreground;
 * if neither is set and isRunning shows an instance, it stops it. onCreate and onDestroy keep
 * isRunning in step with the live instance. Each start posts an ongoing notification of minimal
 * importance; tapping it opens the settings with the turn-off action.
 */
package com.firebirdberlin.nightdream.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.firebirdberlin.nightdream.PreferencesActivity;
import com.firebirdberlin.nightdream.R;

import unnamed.ClockSettings;

/**
 * The background service that keeps the app ready to start the clock; isRunning while it runs.
 * It runs while "handle_power" or "standbyEnabledWhileDisconnected" is on; its notification
 * opens the settings with the dialog that turns it off (BackgroundServiceDialogFragment).
 */
public final class ScreenWatcherService extends Service {
    public static final String ACTION_TURN_OFF = "com.firebirdberlin.nightdream.TURN_OFF_BACKGROUND_SERVICE";
    static final int NOTIFICATION_ID = 3;
    public static boolean isRunning = false;

    /** Starts the service while a setting needs it and stops it otherwise. */
    public static void conditionallyStart(Context context) {
        SharedPreferences preferences = ClockSettings.getPreferences(context);
        Intent intent = new Intent(context, ScreenWatcherService.class);
        // Starting while already running only delivers another onStartCommand, which repeats
        // startForeground.
        if (preferences.getBoolean("handle_power", false) || preferences.getBoolean("standbyEnabledWhileDisconnected", false)) {
            context.startForegroundService(intent);
        } else if (isRunning) {
            context.stopService(intent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        // Creating a channel whose id already exists does not add a second one, so this can run on
        // every start.
        manager.createNotificationChannel(new NotificationChannel("backgroundService",
                getString(R.string.backgroundServiceDialogTitle), NotificationManager.IMPORTANCE_MIN));
        Intent turnOff = new Intent(this, PreferencesActivity.class).setAction(ACTION_TURN_OFF);
        Notification notification = new Notification.Builder(this, "backgroundService")
                .setSmallIcon(R.drawable.ic_alarm_clock)
                .setContentTitle(getString(R.string.backgroundServiceDialogTitle))
                .setContentText(getString(R.string.background_service_notification))
                .setContentIntent(PendingIntent.getActivity(this, 0, turnOff, PendingIntent.FLAG_IMMUTABLE))
                .setOngoing(true)
                .build();
        // A service launched through startForegroundService must call startForeground within a
        // short time. This call therefore comes on every start, not only the first.
        startForeground(NOTIFICATION_ID, notification);
        // START_STICKY lets the system recreate the service after killing it, with a null intent.
        // This method never reads the intent.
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
