// A stand-in for androidx.preference.Preference: the framework preference under the
// library's member names.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public class Preference extends android.preference.Preference {

    public Preference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preference(Context context) {
        super(context);
    }

    // the library's click on the preference's view: the click listener, then onClick
    public void performClick(android.view.View view) {
        if (!isEnabled()) {
            return;
        }
        OnPreferenceClickListener listener = getOnPreferenceClickListener();
        if (listener != null && listener.onPreferenceClick(this)) {
            return;
        }
        onClick();
    }
}
