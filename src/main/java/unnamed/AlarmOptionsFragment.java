package unnamed;

import com.firebirdberlin.nightdream.R;

/**
 * The alarm options page: automatic snooze, the ways to stop an alarm (at least one stays) and
 * the permission to show alarm notifications.
 */
public final class AlarmOptionsFragment extends FocusHolder {
    public final ResultLauncher permissionLauncher = new ResultLauncher(this, new ResultContract((byte) 4), null, 1);

    @Override
    public void onCreatePreferences(String rootKey) {
        preferenceStore.setName(ClockSettings.PREFS_KEY);
        setPreferencesFromResource(R.xml.preferences_alarms, rootKey);
        OptionsPreferenceListener listener = new OptionsPreferenceListener(this);
        findPreference("stopAlarmOptions").setOnPreferenceChangeListener(listener);
        findPreference("notificationPermission").setOnPreferenceClickListener(listener);
    }
}
