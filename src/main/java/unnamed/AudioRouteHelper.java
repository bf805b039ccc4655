package unnamed;

import android.media.AudioManager;

/**
 * The audio manager shared by the audio routing code, set once a context is known.
 */
public final class AudioRouteHelper {
    public static AudioManager audioManager;
}
