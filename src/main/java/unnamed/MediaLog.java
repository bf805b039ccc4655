package unnamed;

import android.util.Log;

public final class MediaLog {
    static final String TAG = "MediaSessionCompat";

    public static void warning(String message) {
        Log.w(TAG, message);
    }

    public static void notice(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
