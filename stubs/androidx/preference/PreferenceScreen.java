// A stand-in for androidx.preference.PreferenceScreen: a preference group that keeps its
// children in a list (X), removes one (N) and tells its list adapter (O) of changes.
package androidx.preference;

import android.content.Context;

import java.util.ArrayList;

import unnamed.PreferenceRefresher;

public final class PreferenceScreen extends PreferenceGroup {
    public final ArrayList<Preference> X = new ArrayList<>();
    public PreferenceRefresher O;

    public PreferenceScreen(Context context) {
        super(context);
    }

    public final boolean N(Preference preference) {
        X.remove(preference);
        return removePreference(preference);
    }
}
