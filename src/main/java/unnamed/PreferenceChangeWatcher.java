package unnamed;

import android.content.SharedPreferences;

import com.firebirdberlin.nightdream.PreferencesFragment;

/**
 * Watches the settings while a settings page is shown and redraws the clock layout preview after
 * each change.
 */
public final class PreferenceChangeWatcher implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PreferencesFragment fragment;

    public PreferenceChangeWatcher(PreferencesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        new TaskRunner2(this, (byte) 12).run();
    }
}
