/*
 * Static helpers that write to Android's log under one fixed tag. error and both forms of fail log
 * at error level, and warn logs at warning level, optionally with a stack trace.
 */
package unnamed;

import android.util.Log;

public final class Logger2 {
    static final String TAG = "NightDream";

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void fail(String message) {
        Log.e(TAG, message);
    }

    public static void fail() {
        Log.e(TAG, "an instance creator is registered for this type");
    }
}
