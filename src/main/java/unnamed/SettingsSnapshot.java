package unnamed;

import android.content.Context;

/** The queue the image loads of a context run on. */
public final class SettingsSnapshot {
    public final Context context;

    public SettingsSnapshot(Context context) {
        this.context = context;
    }
}
