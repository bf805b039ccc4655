/*
 * Throws an IllegalStateException whose message joins three parts, and logs warnings under the
 * NightDream tag.
 */
package unnamed;

import android.util.Log;

public final class ErrorUtils {
    public static void illegalState(String prefix, Object subject, String suffix) {
        throw new IllegalStateException(prefix + subject + suffix);
    }

    public static void warn(String message) {
        Log.w("NightDream", message);
    }
}
