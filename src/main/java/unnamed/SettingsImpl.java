/*
 * Fetches the preferences from ClockSettings once, at construction, and exposes them unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file.
 */
public final class SettingsImpl {
    public final SharedPreferences preferences;

    public SettingsImpl(Context context) {
        this.preferences = ClockSettings.getPreferences(context);
    }
}
