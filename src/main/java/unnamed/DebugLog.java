/*
 * Writes debug lines under the Volley tag. enabled records whether verbose logging was on when the
 * class loaded.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

public final class DebugLog {
    public static boolean enabled = Log.isLoggable("Volley", Log.VERBOSE);

    public static void log(String format, Object[] args) {
        Log.d("Volley", String.format(Locale.US, format, args));
    }
}
