/*
 * Runnable that performs one step of an alarm volume fade and reschedules itself on the service's
 * handler. Action 0 raises the volume by 0.01 per step up to the service's maximum percent; any
 * other action lowers it by 0.01 per step and stops the alarm once it reaches zero. A null media
 * player ends the fade without rescheduling.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;

import com.firebirdberlin.nightdream.services.AlarmService;

public final class VolumeFadeTask implements Runnable {
    public final byte action;
    public final AlarmService service;

    public VolumeFadeTask(AlarmService service, byte action) {
        this.action = action;
        this.service = service;
    }

    @Override
    public final void run() {
        byte action = this.action;
        AlarmService alarmService = this.service;
        switch (action) {
            case 0:
                Handler handler = alarmService.handler;
                VolumeFadeTask task = alarmService.fadeInTask;
                // Removing pending copies first keeps a single fade-in chain even if the task was
                // posted more than once.
                handler.removeCallbacks(task);
                MediaPlayer mp = alarmService.mediaPlayer;
                if (mp != null) {
                    alarmService.currentVolume += 0.01;
                    // The limit is a fraction, so a maxVolumePercent of 80 gives 0.8; the step
                    // that reaches it is neither applied nor rescheduled, so the last volume set
                    // is about 0.79.
                    if (((double) alarmService.currentVolume) < (double) alarmService.maxVolumePercent / 100.0D) {
                        String.format("fadeIn: currentVolume = %3.2f", alarmService.currentVolume);
                        mp.setVolume(alarmService.currentVolume, alarmService.currentVolume);
                        handler.postDelayed(task, (long) alarmService.fadeInDelay);
                    }
                }
                break;
            default:
                Handler handler2 = alarmService.handler;
                VolumeFadeTask task2 = alarmService.fadeOutTask;
                handler2.removeCallbacks(task2);
                MediaPlayer mp2 = alarmService.mediaPlayer;
                if (mp2 != null) {
                    alarmService.currentVolume -= 0.01;
                    if (((double) alarmService.currentVolume) > (double) 0.0f) {
                        String.format("fadeOut: currentVolume = %3.2f", alarmService.currentVolume);
                        mp2.setVolume(alarmService.currentVolume, alarmService.currentVolume);
                        handler2.postDelayed(task2, (long) alarmService.fadeOutDelay);
                    } else {
                        // Reaching zero or below ends the alarm instead of setting a volume that
                        // is not positive.
                        alarmService.stopAlarm();
                    }
                }
                break;
        }
    }
}
