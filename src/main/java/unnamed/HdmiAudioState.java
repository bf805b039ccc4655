/*
 * Holds the last known encodings and the routed output device. update replaces the encodings and
 * runs the listener only when the new array differs in content, so repeating an equal result
 * causes no callback.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.Arrays;
import java.util.List;

/**
 * The audio encodings the current output can play; a change is told to the listener.
 */
public final class HdmiAudioState {
    public final Context context;
    public final AudioConfig audioConfig;
    public final Runnable listener;
    public AudioDeviceInfo routedDevice;
    /**
     * Starts empty, so the first non-empty update always notifies the listener.
     */
    public int[] encodings = new int[0];

    public HdmiAudioState(Context context, AudioConfig audioConfig, Runnable listener) {
        this.context = context;
        this.audioConfig = audioConfig;
        this.listener = listener;
    }

    public final List<AudioDeviceInfo> getDevices() {
        AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        // Only output devices are listed, wrapped as a fixed-size list.
        return Arrays.asList(audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS));
    }

    public final void update(int[] newEncodings) {
        if (!Arrays.equals(this.encodings, newEncodings)) {
            this.encodings = newEncodings;
            this.listener.run();
        }
    }
}
