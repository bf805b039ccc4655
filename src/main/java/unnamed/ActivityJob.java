/*
 * Bundles an activity, an integer id and a parent activity as one immutable value, next to a
 * static pool of four threads and a main-looper handler that all instances share.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.firebirdberlin.nightdream.WeatherForecastActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ActivityJob {

    public static final ExecutorService executor = Executors.newFixedThreadPool(4);
    /**
     * Anything posted to this handler runs on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final WeatherForecastActivity activity;
    public final int id;
    public final WeatherForecastActivity parentActivity;

    public ActivityJob(WeatherForecastActivity activity, int id, WeatherForecastActivity parent) {
        this.activity = activity;
        this.id = id;
        parentActivity = parent;
    }
}
