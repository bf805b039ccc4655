// A stand-in for the listener that starts the review flow once the request succeeds. The review
// flow can't run here; a failed request ends without a prompt.
package unnamed;

import android.app.Activity;

public final class ReviewFlowListener {
    public final InAppReviewManager manager;
    public final Activity activity;

    public ReviewFlowListener(InAppReviewManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    public final void onComplete(ReviewTask task) {
    }
}
