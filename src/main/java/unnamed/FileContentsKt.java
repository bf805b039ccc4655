package unnamed;

import android.util.Log;

public final class FileContentsKt {

    public static void log(String message) {
        Log.e("FileContents", message);
    }
}
