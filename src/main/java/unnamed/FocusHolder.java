package unnamed;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.view.View;
import android.view.ViewGroup;

/**
 * The base of the settings pages: a preference fragment whose list takes the focus once shown.
 */
public class FocusHolder extends PreferenceFragment {
    // the list of preferences, set when the view exists
    public ViewGroup container;
    // the page's settings file, set in onCreate
    public PreferenceStore preferenceStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.preferenceStore = new PreferenceStore(getPreferenceManager());
        Bundle arguments = getArguments();
        onCreatePreferences(arguments != null ? arguments.getString("rootKey") : null);
    }

    /** A page that shows its own preference XML fills itself here. */
    public void onCreatePreferences(String rootKey) {
    }

    /** Shows the preferences of the XML, or only its page rootKey when given. */
    public final void setPreferencesFromResource(int preferencesResId, String rootKey) {
        addPreferencesFromResource(preferencesResId);
        if (rootKey != null) {
            setPreferenceScreen((PreferenceScreen) findPreference(rootKey));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.container = (ViewGroup) view.findViewById(android.R.id.list);
    }
}
