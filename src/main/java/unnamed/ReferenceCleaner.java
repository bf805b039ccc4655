package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A weak link from an observed value (target) to a binding: fieldId is the value's slot in the
 * binding and listener observes it; unregister drops the observed value.
 */
public final class ReferenceCleaner extends WeakReference<BindingInflater> {
    public final byte fieldId;
    public final ActivityReferenceHolder listener;
    public DrawableListHolder target;

    public ReferenceCleaner(BindingInflater binding, int fieldId, ActivityReferenceHolder listener, ReferenceQueue queue) {
        super(binding, queue);
        this.fieldId = (byte) fieldId;
        this.listener = listener;
    }

    public final void unregister() {
        this.target = null;
    }
}
