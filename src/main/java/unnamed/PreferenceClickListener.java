package unnamed;

import androidx.preference.Preference;

/**
 * A click on a settings entry; set on the framework preference, whose click it takes over.
 */
public interface PreferenceClickListener extends android.preference.Preference.OnPreferenceClickListener {
    boolean onPreferenceClick(Preference preference);

    @Override
    default boolean onPreferenceClick(android.preference.Preference preference) {
        return onPreferenceClick((Preference) preference);
    }
}
