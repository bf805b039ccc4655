// A stand-in for androidx.preference.PreferenceManager: holds the page's preference screen
// under the library's member name.
package androidx.preference;

import android.content.Context;

public final class PreferenceManager {
    public final PreferenceScreen h;

    public PreferenceManager(Context context) {
        this.h = new PreferenceScreen(context);
    }
}
