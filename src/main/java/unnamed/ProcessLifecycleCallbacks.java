/*
 * Activity lifecycle callbacks that keep ProcessLifecycle's resumed and started counts. When the
 * last resumed activity pauses, a pause runnable is posted 700 ms later. When the last started
 * activity stops after a pause was sent, ON_STOP is dispatched. Before each activity is created, a
 * PostActivityCallbacks sharing the same owner is registered on it.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

/**
 * Collects signals from all the activities in the application.
 */
public final class ProcessLifecycleCallbacks
        extends ActivityLifecycleAdapter {

    final ProcessLifecycle owner;

    public ProcessLifecycleCallbacks(ProcessLifecycle process) {
        super();
        owner = process;
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
        // Each activity gets its own PostActivityCallbacks, but all of them update the same owner.
        ActivityCallbacksRegistrar.register(
            activity,
            new PostActivityCallbacks(owner));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        // Below API 29, the report fragment must already be attached; getClass throws if it is
        // missing, and its processListener is set to the owner's initialization listener.
        if (Build.VERSION.SDK_INT < 29) {
            // On API 29+, we can register for the correct Lifecycle callbacks directly
            Fragment fragment =
                    activity
                            .getFragmentManager()
                            .findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            fragment.getClass();
            ((LifecycleReportFragment) fragment).processListener = owner.initializationListener;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();
        // The count is decremented first, so only the change to 0 posts the delayed pause.
        if (--owner.resumedCount == 0) {
            Handler handler = owner.handler;
            handler.getClass();
            // The pause is delayed by 700 ms.
            handler.postDelayed(owner.delayedPauseRunnable, 700L);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        --owner.startedCount;
        // ON_STOP is sent only after the pause was sent, and stopSent lets the next first start
        // send ON_START.
        if (owner.startedCount == 0 && owner.pauseSent) {
            owner.registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
            owner.stopSent = true;
        }
    }
}
