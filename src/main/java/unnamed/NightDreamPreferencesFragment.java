/*
 * Settings screen for the smart home preferences. onCreatePreferences names the preference store,
 * loads the smart home XML and builds a SmartHomeConfig from the stored values and a default host
 * string. onStart registers the change handler and equips the password field, and onStop
 * unregisters the handler. onViewCreated attaches a listener to the container view when one
 * exists.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.preference.EditTextPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.firebirdberlin.nightdream.R;

import java.util.WeakHashMap;

public class NightDreamPreferencesFragment extends FocusHolder {

    public static final int ZERO = 0;

    public final PreferenceChangeHandler preferenceChangeListener = new PreferenceChangeHandler();

    @Override
    public final void onCreatePreferences(String rootKey) {
        preferenceStore.setName("NightDream preferences");
        setPreferencesFromResource(R.xml.preferences_smarthome, rootKey);
        SharedPreferences preferences = preferenceStore.get();
        preferenceStore.smartHomeConfig = new SmartHomeConfig(preferences, getString(R.string.smart_home_default_host));
    }

    @Override
    public final void onStart() {
        super.onStart();
        new SettingsImpl(getActivity());
        registerPreferenceChangeListener();

        EditTextPreference password = (EditTextPreference) findPreference("smart_home_avm_password");
        if (password != null) {
            // The bind listener is set and notifyChanged is called before the summary provider is
            // assigned; both are SmartHomeSettingsListener objects told apart only by their tag
            // byte.
            password.onBindEditTextListener = new SmartHomeSettingsListener((byte) 20);
            password.notifyChanged();
            password.summaryProvider = new SmartHomeSettingsListener((byte) 21);
        }
    }

    @Override
    public final void onStop() {
        // Unregisters the handler from the store's preferences, pairing with the registration made
        // in onStart.
        preferenceStore.get().unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
        super.onStop();
    }

    private void registerPreferenceChangeListener() {
        SharedPreferences preferences = preferenceStore.get();

        // If the store yields no preferences, the activity's private preferences under the same
        // name are used instead; the second null check skips registration when that lookup also
        // gives null.
        if (preferences == null) {
            preferences = getActivity()
                    .getSharedPreferences("NightDream preferences", Context.MODE_PRIVATE);
        }

        if (preferences != null) {
            preferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        android.view.ViewGroup recyclerView = this.container;
        if (recyclerView != null) {
            SmartHomeSettingsListener listener = new SmartHomeSettingsListener((byte) 19);
            WeakHashMap viewMap = ViewState.viewMap;
            ViewUtil.setListener(recyclerView, listener);
        }
    }
}
