// A stand-in for the Play Core connection to the Play Store's review service, which can't run
// here: InAppReviewService never creates one.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class ServiceConnectionManager {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Handler getHandler() {
        return handler;
    }
}
