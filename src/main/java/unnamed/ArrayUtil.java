package unnamed;

public final class ArrayUtil {
    public static final String EMPTY = "";
    // the log tag of the player's events
    public static final String NAME = "Player";

    /** Runs the task at once on the handler's thread, otherwise posts it; false if it could not be posted. */
    public static boolean postOrRun(android.os.Handler handler, Runnable task) {
        if (handler.getLooper() == android.os.Looper.myLooper()) {
            task.run();
            return true;
        }
        return handler.post(task);
    }
}
