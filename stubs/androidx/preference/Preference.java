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

    public final void E(CharSequence summary) {
        setSummary(summary);
    }

    public final void A(boolean enabled) {
        setEnabled(enabled);
    }
}
