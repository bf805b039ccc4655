/*
 * Plays one favourite station at a time through a MediaPlayer and publishes its state in static
 * fields that other code can read without binding. Each start request releases any current player
 * and builds a new one for the chosen station. Preparation runs asynchronously, and playback
 * begins in the prepared callback. Any failure stops the service, and onDestroy releases the
 * player and resets mode and isRunning.
 */
package com.firebirdberlin.nightdream.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.IBinder;

import java.io.IOException;

import unnamed.RadioStation;
import unnamed.RadioStationList;

/** Plays a web-radio stream; isRunning is true while it is started. */
public final class RadioStreamService extends Service {
    public static boolean isRunning = false;
    /** 3 while a web-radio station plays. */
    public static int mode = 0;
    public static boolean debug = false;
    public MediaPlayer mediaPlayer;
    /** The image of the stream playing, as the image loader answered it. */
    public Object activeStream;

    public static void stop(android.content.Context context) {
        context.stopService(new Intent(context, RadioStreamService.class));
    }

    /** Plays the favourite station at index. */
    public static void playStation(Context context, int index) {
        context.startService(new Intent(context, RadioStreamService.class).putExtra("radioStationIndex", index));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing extra gives -1. Whenever the station list yields no station,
        // the service ends.
        int index = intent == null ? -1 : intent.getIntExtra("radioStationIndex", -1);
        RadioStation station = RadioStationList.load(this).getStation(index);
        if (station == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // Releasing before replacing lets a new station request take over from the stream already
        // playing.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.setOnErrorListener((player, what, extra) -> {
            // Returning true marks the error as handled, so MediaPlayer does not go on to report
            // completion. The stop then reaches onDestroy, which frees the player.
            stopSelf();
            return true;
        });
        try {
            mediaPlayer.setDataSource(station.streamUrl);
        } catch (IOException e) {
            stopSelf();
            return START_NOT_STICKY;
        }
        mediaPlayer.prepareAsync();
        // This is set before the stream has prepared, so mode already reads 3 while the stream is
        // still buffering.
        mode = 3;
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mode = 0;
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
