package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The settings file of a preference page, and the smart-home settings read from it.
 */
public final class PreferenceStore {
    public final PreferenceManager manager;
    public SmartHomeConfig smartHomeConfig;

    public PreferenceStore(PreferenceManager manager) {
        this.manager = manager;
    }

    public final void setName(String name) {
        manager.setSharedPreferencesName(name);
    }

    public final SharedPreferences get() {
        return manager.getSharedPreferences();
    }
}
