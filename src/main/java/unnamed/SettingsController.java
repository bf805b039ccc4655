package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's preferences, with the keys of the per-widget settings. */
public final class SettingsController {
    public final SharedPreferences prefs;

    public SettingsController(Context context) {
        this.prefs = ClockSettings.getPreferences(context);
    }

    // e.g. "glowRadius_12" for widget 12
    public static String keyFor(int widgetId, String name) {
        return name + "_" + widgetId;
    }
}
