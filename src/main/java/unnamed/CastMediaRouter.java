package unnamed;

import android.os.Looper;

/**
 * The media router of the cast dialogs: its global state is reached from the main thread only.
 */
public final class CastMediaRouter {
    public static final RouterState state = new RouterState();

    public static void checkCallingThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("The media router service must only be accessed on the application's main thread.");
        }
    }

    public static RouterState getRouterState() {
        return state;
    }
}
