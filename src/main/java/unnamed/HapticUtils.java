/*
 * Reports whether the device has a vibrator, treating a missing vibrator service as having none.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

public final class HapticUtils {

    public static boolean hasVibrator(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        return vibrator != null && vibrator.hasVibrator();
    }
}
