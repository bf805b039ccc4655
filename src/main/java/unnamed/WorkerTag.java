package unnamed;

import android.util.Log;

/** The level at which the worker runner logs its outcomes. */
public final class WorkerTag {
    public static final int value = Log.INFO;
}
