package com.firebirdberlin.nightdream.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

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
}
