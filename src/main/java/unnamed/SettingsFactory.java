package unnamed;

import android.content.Context;

public final class SettingsFactory {
    public static RequestQueue create(Context context) {
        return new RequestQueue(context);
    }
}
