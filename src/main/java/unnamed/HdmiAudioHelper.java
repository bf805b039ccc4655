/*
 * Picks the audio encodings to offer. The routed HDMI device's own list comes first, then the
 * encodings carried by a connected HDMI plug intent, and otherwise only 16-bit PCM.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;

import java.util.List;

public final class HdmiAudioHelper {

    // the encodings of a plugged HDMI output or of the routed HDMI device, else plain PCM
    public static int[] resolve(Context context, Intent hdmiPlug, AudioConfig audioConfig, AudioDeviceInfo routedDevice, List<AudioDeviceInfo> devices) {
        if (routedDevice != null && routedDevice.getType() == AudioDeviceInfo.TYPE_HDMI && routedDevice.getEncodings().length > 0) {
            return routedDevice.getEncodings();
        }
        // Plug state 1 means connected; a disconnected plug, or one without an encodings array,
        // falls through to PCM.
        if (hdmiPlug != null && hdmiPlug.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) == 1) {
            int[] encodings = hdmiPlug.getIntArrayExtra("android.media.extra.ENCODINGS");
            if (encodings != null) {
                return encodings;
            }
        }
        return new int[] {AudioFormat.ENCODING_PCM_16BIT};
    }
}
