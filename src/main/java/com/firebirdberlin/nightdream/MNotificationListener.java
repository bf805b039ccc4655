package com.firebirdberlin.nightdream;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import java.util.ArrayList;

import unnamed.NotificationApp;
import unnamed.NotificationItem;
import unnamed.TaskRunner2;

/**
 * Reads the posted notifications for the clock. When the clock asks with the broadcast
 * NOTIFICATION_LISTENER and command "list", and whenever one is posted or removed, TaskRunner2 5
 * collects them and broadcasts the notifications and their apps.
 */
public class MNotificationListener extends NotificationListenerService {
    private static final String TAG = "MNotificationListener";
    // true while the system has this listener connected
    public static boolean active;
    public final ArrayList<NotificationItem> notifications = new ArrayList<>();
    public final ArrayList<NotificationApp> notificationApps = new ArrayList<>();

    private final BroadcastReceiver commandReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("list".equals(intent.getStringExtra("command"))) {
                listNotifications();
            }
        }
    };

    /** Broadcasts the notifications and their apps anew (TaskRunner2 5). */
    private void listNotifications() {
        notifications.clear();
        notificationApps.clear();
        new TaskRunner2(this, (byte) 5).run();
    }

    /** A posted or removed notification reaches the running clock at once. */
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        listNotifications();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        listNotifications();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter("com.firebirdberlin.nightdream.NOTIFICATION_LISTENER");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(commandReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(commandReceiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(commandReceiver);
        super.onDestroy();
    }

    @Override
    public void onListenerConnected() {
        active = true;
    }

    @Override
    public void onListenerDisconnected() {
        active = false;
    }

    public static void logNotification(StatusBarNotification sbn) {
        Log.d(TAG, sbn.getPackageName() + " " + sbn.getId() + " " + sbn.getPostTime());
    }

    /** The app's own notifications are not shown on the clock. */
    public final boolean isFiltered(StatusBarNotification sbn) {
        return getPackageName().equals(sbn.getPackageName());
    }

    /**
     * The notification's app, texts, post time, style template, content intent, actions and media
     * session as intent extras.
     */
    public final Intent buildIntent(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        Bundle extras = notification.extras;
        String template = extras.getString(Notification.EXTRA_TEMPLATE);
        Intent intent = new Intent();
        // a notification without a style counts as the plain notification
        intent.putExtra("template", template != null ? template : Notification.class.getName());
        intent.putExtra("packageName", sbn.getPackageName());
        intent.putExtra("applicationName", applicationName(sbn.getPackageName()));
        intent.putExtra("postTime", sbn.getPostTime());
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        intent.putExtra("title", title != null ? title.toString() : null);
        intent.putExtra("text", text != null ? text.toString() : null);
        // what the clock's media control needs: the app to open, the actions and the media session
        intent.putExtra("contentIntent", notification.contentIntent);
        intent.putExtra("actions", notification.actions);
        intent.putExtra("mediaSession", (Parcelable) extras.getParcelable(Notification.EXTRA_MEDIA_SESSION));
        return intent;
    }

    private String applicationName(String packageName) {
        PackageManager packageManager = getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            return packageManager.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }
}
