package unnamed;

import android.content.Context;

/** Stores the clock layout chosen in the settings. */
public final class LayoutPreferences {
    public final Context context;
    public final int layout;

    public LayoutPreferences(Context context, int layout) {
        this.context = context;
        this.layout = layout;
    }

    /** Layout 1 is the analog clock (CustomAnalogClock); the others are digital. */
    public static boolean isAnalog(int layout) {
        return layout == 1;
    }

    public final void save() {
        ClockSettings.getPreferences(context).edit().putInt("clockLayout", layout).apply();
    }
}
