package unnamed;

import android.content.Context;

public final class SettingsFactory {
    public static SettingsSnapshot create(Context context) {
        return new SettingsSnapshot(context);
    }
}
