// A stand-in for androidx.preference.PreferenceGroup: the framework preference category with
// the library's cache of keys to stable ids, cleared after changes.
package androidx.preference;

import android.content.Context;
import android.preference.PreferenceCategory;

import java.util.HashMap;

public class PreferenceGroup extends PreferenceCategory {
    // stable ids of removed preferences, kept by key until the clear runs
    public final HashMap<String, Long> idMap = new HashMap<>();

    public PreferenceGroup(Context context) {
        super(context);
    }
}
