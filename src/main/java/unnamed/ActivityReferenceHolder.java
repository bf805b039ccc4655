/*
 * Links a weakly held binding inflater to an observable data holder and a weakly held activity. On
 * notification it asks the inflater to handle a change to its field id and requests a rebind only
 * when the inflater reports a change. If the inflater has been collected, the cleaner unregisters
 * itself instead. setActivity moves the observer registration from the previous lifecycle owner to
 * the new activity.
 */
package unnamed;

import com.firebirdberlin.nightdream.NightDreamActivity;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ActivityReferenceHolder implements ValueObserver {
    public WeakReference activityRef = null;
    public final ReferenceCleaner reference;

    public ActivityReferenceHolder(BindingInflater inflater, int fieldId, ReferenceQueue queue) {
        this.reference = new ReferenceCleaner(inflater, fieldId, this, queue);
    }

    @Override
    public final void onReferenceCleared(Object key) {
        ReferenceCleaner ref = this.reference;
        BindingInflater inflater = (BindingInflater)ref.get();
        // A null result means the inflater is gone, so observing further has no use and the
        // cleaner is unregistered.
        if (inflater == null) {
            ref.unregister();
        }
        if (inflater != null) {
            byte fieldId = ref.fieldId;
            DrawableListHolder target = ref.target;
            // Nothing happens while rebinding is halted, and a rebind is requested only when
            // handleFieldChange returns true.
            if (!inflater.rebindHalted && inflater.handleFieldChange(fieldId, 0, target)) {
                inflater.requestRebind();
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

        DataHolder data = this.reference.target;
        if (data != null) {
            if (old != null) {
                data.removeObserver(this);
            }
            if (activity != null) {
                data.observe(activity, this);
            }
        }

        // A null activity keeps the old weak reference, even though the observer may already have
        // been removed above.
        if (activity != null) {
            this.activityRef = new WeakReference(activity);
        }
    }
}
