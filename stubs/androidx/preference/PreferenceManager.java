// A stand-in for androidx.preference.PreferenceManager: holds the page's preference screen
// and gives the settings it shows, under the library's member names.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.ClockSettings;

public final class PreferenceManager {
    public final PreferenceScreen preferenceScreen;

    public PreferenceManager(Context context) {
        this.preferenceScreen = new PreferenceScreen(context);
    }

    /** The settings the pages show. */
    public final SharedPreferences getSharedPreferences() {
        return ClockSettings.getPreferences(preferenceScreen.getContext());
    }
}
