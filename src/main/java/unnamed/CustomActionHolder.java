/*
 * Holds a custom media action: its action string, display name, icon resource and extras bundle,
 * all set once at construction.
 */
package unnamed;

import android.os.Bundle;

public final class CustomActionHolder {
    public final String action;
    public final CharSequence name;
    public final int icon;
    public final Bundle extras;

    public CustomActionHolder(String action, CharSequence name, int icon, Bundle extras) {
        this.action = action;
        this.name = name;
        this.icon = icon;
        this.extras = extras;
    }
}
