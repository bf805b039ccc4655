package unnamed;

import android.content.Context;

public final class SettingsFactory {
    /** The application context, set when the app starts. */
    public static Context appContext;

    public static SettingsSnapshot create(Context context) {
        return new SettingsSnapshot(context);
    }
}
