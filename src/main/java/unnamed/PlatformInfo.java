package unnamed;

import android.os.Build;

/** The device the app runs on. */
public final class PlatformInfo {
    public static final String name = Build.MANUFACTURER + " " + Build.MODEL;
}
