package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.firebirdberlin.nightdream.WeatherForecastActivity;

/**
 * Loads the hourly forecast of a city for the weather screen in the background and reports back
 * on the main thread.
 */
public final class WeatherLoader {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final WeatherForecastActivity activity;
    public final Source provider;

    public WeatherLoader(WeatherForecastActivity activity, Source provider) {
        this.activity = activity;
        this.provider = provider;
    }

    // where the forecast comes from; the order is the order of the setting's values
    public enum Source {
        NONE, BRIGHT_SKY, OPEN_WEATHER_MAP, MET_NO
    }
}
