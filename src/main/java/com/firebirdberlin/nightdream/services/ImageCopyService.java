package com.firebirdberlin.nightdream.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.File;

import unnamed.TaskDispatcher;

/**
 * Copies picked background images into the app's files in the foreground, numbering them on from
 * earlier copies.
 */
public class ImageCopyService extends Service {
    public static final int NOTIFICATION_ID = 4711;

    public boolean isCopying;
    /** How many images this service has copied; the next image is named after count + 1. */
    public int copiedCount;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Extras: "uris", the picked images, and "directory", the folder they go to. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("imageCopy", "Background images", NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(this, "imageCopy")
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("Copying background images")
                .build();
        startForeground(NOTIFICATION_ID, notification);
        // the copy runs beside the main thread; TaskDispatcher 12 stops the service when done
        new Thread(new TaskDispatcher(this, intent.getParcelableArrayListExtra("uris"),
                new File(intent.getStringExtra("directory")), (byte) 12)).start();
        return START_NOT_STICKY;
    }
}
