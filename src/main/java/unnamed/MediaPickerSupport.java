package unnamed;

import android.os.Build;

public final class MediaPickerSupport {

    /** Whether the system photo picker exists (Android 13 on). */
    public static boolean check() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
