package unnamed;

import com.firebirdberlin.nightdream.NightDreamActivity;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Holds the activity only through a WeakReference, so this holder does not keep it reachable.
 */
public final class ActivityReferenceHolder implements ValueObserver {
    public WeakReference activityRef = null;
    public final ReferenceCleaner reference;

    public ActivityReferenceHolder(BindingInflater inflater, int fieldId, ReferenceQueue queue) {
        this.reference = new ReferenceCleaner(inflater, fieldId, this, queue);
    }

    @Override
    public final void onReferenceCleared(Object key) {
        ReferenceCleaner ref = this.reference;
        BindingInflater bitmap_ = (BindingInflater)ref.get();
        // Once the inflater has been collected, the reference unregisters itself and no rebind
        // happens.
        if (bitmap_ == null) {
            ref.unregister();
        }
        if (bitmap_ != null) {
            byte bitmap3 = ref.fieldId;
            DrawableListHolder drawablelistholder = ref.target;
            // A rebind is requested only when rebinding is not halted and the field change reports
            // that it matters.
            if (!bitmap_.rebindHalted && bitmap_.handleFieldChange(bitmap3, 0, drawablelistholder)) {
                bitmap_.requestRebind();
            }
        }
    }

    public final void setActivity(NightDreamActivity activity) {
        Reference activityRef = this.activityRef;

        ObserverOwner old = null;
        if (activityRef == null) {
            old = null;
        }
        else
        {
            old = (ObserverOwner)activityRef.get();
        }

        DataHolder cable = this.reference.target;
        if (cable != null) {
            // The old registration is removed only when the earlier activity is still reachable.
            if (old != null) {
                cable.removeObserver(this);
            }
            if (activity != null) {
                cable.observe(activity, this);
            }
        }

        // Passing null removes the observer but leaves activityRef pointing at the earlier
        // activity.
        if (activity != null) {
            this.activityRef = new WeakReference(activity);
        }
    }
}
