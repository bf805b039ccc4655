// A stand-in for the in-app review service of Play Core. The Play Store's review service can't
// run here, so it never has a connection and every request fails at once.
package unnamed;

import android.content.Context;

public final class InAppReviewService {
    public static final PlayLogger logger = new PlayLogger("ReviewService");
    public final String packageName;
    public final ServiceConnectionManager connection = null;

    public InAppReviewService(Context context) {
        this.packageName = context.getPackageName();
    }
}
