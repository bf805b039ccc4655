// A stand-in for the Play Core logger: formats its arguments into the log under its tag.
package unnamed;

import android.util.Log;

import java.util.Locale;

public final class PlayLogger {
    public final String tag;

    public PlayLogger(String tag) {
        this.tag = tag;
    }

    public final void info(String format, Object[] args) {
        Log.i("PlayCore", tag + " : " + String.format(Locale.US, format, args));
    }

    public static void logError(String tag, String format, Object[] args) {
        Log.e("PlayCore", tag + " : " + String.format(Locale.US, format, args));
    }
}
