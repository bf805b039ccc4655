package unnamed;

import android.os.Handler;
import android.os.Looper;

/** A value that any thread may post; it changes on the main thread. */
public final class LiveValue {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile Object value;

    public final void post(Object value) {
        mainHandler.post(() -> this.value = value);
    }
}
