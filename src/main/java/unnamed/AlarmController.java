package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * State of the ringing alarm on the clock screen: handler runs pendingTask (the next alarm step),
 * uiHandler posts messages to the screen.
 */
public final class AlarmController {
    public final Context context;
    public final Handler handler;
    public final Handler uiHandler;
    public Runnable pendingTask;
    public boolean running;

    public AlarmController(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        this.uiHandler = new Handler(Looper.getMainLooper());
    }
}
