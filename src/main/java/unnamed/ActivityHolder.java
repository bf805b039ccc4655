package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The activity that a background lookup reports its result to.
 */
public final class ActivityHolder {
    // results are posted to the main thread
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public final HostActivity activity;
    public final Context context;

    public ActivityHolder(HostActivity activity) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }
}
