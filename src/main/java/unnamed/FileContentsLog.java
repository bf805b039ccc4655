/*
 * Writes a message to the Android error log under the tag FileContents.
 */
package unnamed;

import android.util.Log;

public final class FileContentsLog {

    public static void log(String message) {
        Log.e("FileContents", message);
    }
}
