/*
 * Handles two preference events for an AlarmOptionsFragment: a change to a set-valued option is
 * refused with a long toast when the new set is empty, and a click launches the fragment's
 * notification-permission request.
 */
package unnamed;

import android.widget.Toast;

import androidx.preference.Preference;

import com.firebirdberlin.nightdream.R;

import java.io.Serializable;
import java.util.Set;

public final class OptionsPreferenceListener implements PreferenceClickListener, PreferenceChangeListener {
    public final AlarmOptionsFragment fragment;

    public OptionsPreferenceListener(AlarmOptionsFragment alarmOptionsFragment) {
        this.fragment = alarmOptionsFragment;
    }

    @Override
    public final boolean onPreferenceChange(Serializable serializable) {
        // The new value is cast to Set; returning false rejects the change, so an empty set is not
        // accepted.
        if (((Set) serializable).isEmpty()) {
            Toast.makeText(this.fragment.getContext(), R.string.options_stop_alarms_error_min_one, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        this.fragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS", null);
        // Returns false after launching, reporting the click as not consumed.
        return false;
    }
}
