package unnamed;

import android.content.Context;

public final class ThemeManager {

    /** The name of the applied theme preset; "none" when none is. */
    public static String getActiveTheme(Context context) {
        return context.getSharedPreferences(ClockSettings.PREFS_KEY, Context.MODE_PRIVATE).getString("activeThemePreset", "none");
    }
}
