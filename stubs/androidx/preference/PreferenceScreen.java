// A stand-in for androidx.preference.PreferenceScreen: a preference group that keeps its
// children in a list, removes one and tells the refresher of its list of changes.
package androidx.preference;

import android.content.Context;

import java.util.ArrayList;

import unnamed.PreferenceRefresher;

public final class PreferenceScreen extends PreferenceGroup {
    public final ArrayList<Preference> preferences = new ArrayList<>();
    public PreferenceRefresher refresher;

    public PreferenceScreen(Context context) {
        super(context);
    }

    public final boolean removeChild(Preference preference) {
        preferences.remove(preference);
        return removePreference(preference);
    }
}
