package unnamed;

import java.io.Serializable;

/**
 * A new value of a settings entry, before it is stored; true stores it.
 */
public interface PreferenceChangeListener extends android.preference.Preference.OnPreferenceChangeListener {
    boolean onPreferenceChange(Serializable newValue);

    @Override
    default boolean onPreferenceChange(android.preference.Preference preference, Object newValue) {
        return onPreferenceChange((Serializable) newValue);
    }
}
