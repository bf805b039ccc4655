package unnamed;

import android.os.Build;

/**
 * The media-button receiver lookup; version is the platform level it was resolved for.
 */
public final class MediaButtonReceiver {
    public static final int version = Build.VERSION.SDK_INT;
}
