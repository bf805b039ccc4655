/*
 * Post-lifecycle callbacks for one activity that update the shared ProcessLifecycle's started
 * count and pass resumes on to it. The first activity started after a stop sends ON_START.
 */
package unnamed;

import android.app.Activity;

/** Collects signals from all the post-lifecycle callbacks in the application. */
public final class PostActivityCallbacks
        extends ActivityLifecycleAdapter {

    final ProcessLifecycle owner;

    public PostActivityCallbacks(ProcessLifecycle process) {
        super();
        owner = process;
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        // getClass throws NullPointerException for a null activity before any count changes.
        activity.getClass();
        ++owner.startedCount;
        // ON_START is sent only when the count reaches 1 after an ON_STOP. Clearing stopSent keeps
        // a second start from sending it again.
        if (owner.startedCount == 1 && owner.stopSent) {
            owner.registry.handleLifecycleEvent(LifecycleEvent.ON_START);
            owner.stopSent = false;
        }
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        activity.getClass();
        owner.activityResumed();
    }
}
