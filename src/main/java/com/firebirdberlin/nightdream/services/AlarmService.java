/*
 * Keeps at most one MediaPlayer for the service's life. The first start command builds and starts
 * it. Later start commands are ignored while it exists. A stop command swaps a pending fade-in for
 * the fade-out, and both fade tasks run on the main-thread handler. The static isRunning flag is
 * set in onCreate and cleared in onDestroy.
 */
package com.firebirdberlin.nightdream.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;

import unnamed.VolumeFadeTask;

/**
 * Plays the ringing alarm's sound (extra "alarmSoundUri", else the default alarm tone), looping,
 * fading in from silence; the action ACTION_STOP fades it out and then stops the service.
 * isRunning is true while it is started.
 */
public final class AlarmService extends Service {
    public static final String ACTION_STOP = "stop";
    public static boolean isRunning = false;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final VolumeFadeTask fadeInTask = new VolumeFadeTask(this, (byte) 0);
    public final VolumeFadeTask fadeOutTask = new VolumeFadeTask(this, (byte) 1);
    public MediaPlayer mediaPlayer;
    public float currentVolume;
    public final int maxVolumePercent = 100;
    // Millis per 1 % volume step: 15 s to full volume, 2 s back to silence.
    public final int fadeInDelay = 150;
    public final int fadeOutDelay = 20;

    public static void start(Context context, String alarmSoundUri) {
        context.startService(new Intent(context, AlarmService.class).putExtra("alarmSoundUri", alarmSoundUri));
    }

    public static void stop(Context context) {
        context.startService(new Intent(context, AlarmService.class).setAction(ACTION_STOP));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_STOP.equals(intent.getAction())) {
            // With no player, for example because the tone failed to load, there is nothing to
            // fade, so the service stops at once.
            if (mediaPlayer == null) {
                stopAlarm();
            } else {
                // The fade-in is removed first so that it cannot keep raising the volume while the
                // fade-out lowers it.
                handler.removeCallbacks(fadeInTask);
                handler.post(fadeOutTask);
            }
        } else if (mediaPlayer == null) {
            String sound = intent == null ? null : intent.getStringExtra("alarmSoundUri");
            // A null or empty extra falls back to the system's default alarm tone.
            Uri uri = TextUtils.isEmpty(sound) ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM) : Uri.parse(sound);
            play(uri);
        }
        // START_NOT_STICKY: once the system kills the service, it is not restarted.
        return START_NOT_STICKY;
    }

    public void play(Uri uri) {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build());
        mediaPlayer.setLooping(true);
        // Starting from 0 is what lets the fade-in ramp up from silence.
        currentVolume = 0.0f;
        mediaPlayer.setVolume(currentVolume, currentVolume);
        try {
            mediaPlayer.setDataSource(this, uri);
            mediaPlayer.prepare();
        } catch (IOException e) {
            // the tone is gone: the alarm rings silently until it is stopped
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }
        mediaPlayer.start();
        // The fade is posted only after start(), so it never acts on a player that was never
        // prepared.
        handler.post(fadeInTask);
    }

    public void stopAlarm() {
        // Both fades are removed so that neither runs after the player is released below.
        handler.removeCallbacks(fadeInTask);
        handler.removeCallbacks(fadeOutTask);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // stopAlarm nulls the player before stopSelf leads here, so this branch runs only when the
        // service is destroyed some other way.
        if (mediaPlayer != null) {
            stopAlarm();
        }
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
