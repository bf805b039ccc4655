package unnamed;

import android.content.Context;

/** Whether the store's services are there in a version; they never are here (1: missing). */
public final class PlayServicesHelper {
    public static final PlayServicesHelper availability = new PlayServicesHelper();
    public static final Object sharedInstance = availability;

    public final int resolveVersion(Context context, int minVersion) {
        return 1;
    }
}
