package unnamed;

import android.app.Activity;
import android.content.Context;

public final class ThemeManager {

    /** Sets the app's theme on the activity again. */
    public static void applyTheme(Activity activity) {
        activity.setTheme(activity.getApplicationInfo().theme);
    }

    /** The name of the applied theme preset; "none" when none is. */
    public static String getActiveTheme(Context context) {
        return context.getSharedPreferences(ClockSettings.PREFS_KEY, Context.MODE_PRIVATE).getString("activeThemePreset", "none");
    }
}
