package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Set;

/**
 * The purchased products, kept apart from the settings in the file "purchases" so that a settings
 * reset keeps them. Only billing (or a test) writes the set "purchased".
 */
public final class Preferences {
    public final SharedPreferences store;

    public Preferences(Context context) {
        this.store = context.getSharedPreferences("purchases", Context.MODE_PRIVATE);
    }

    public static Preferences getInstance(Context context) {
        return new Preferences(context);
    }

    /** A feature is open when bought alone, with "pro" or with the "oneyear" subscription. */
    public final boolean isEnabled(String feature) {
        Set<String> purchased = this.store.getStringSet("purchased", Collections.emptySet());
        return purchased.contains(feature) || purchased.contains("pro") || purchased.contains("oneyear");
    }
}
