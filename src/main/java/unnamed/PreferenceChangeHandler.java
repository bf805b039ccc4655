package unnamed;

import android.content.SharedPreferences;

/**
 * Keeps the smart-home screen's settings current when a smart-home setting changes.
 */
public final class PreferenceChangeHandler implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (SmartHomeDeviceLoader.config != null && key != null && key.startsWith("smart_home_")) {
            // the old host is the default when none is stored
            SmartHomeDeviceLoader.config = new SmartHomeConfig(preferences, SmartHomeDeviceLoader.config.host);
        }
    }
}
