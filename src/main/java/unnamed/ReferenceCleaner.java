package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A weak link from an observed value to a binding; unregister drops the observed value.
 */
public final class ReferenceCleaner extends WeakReference<BindingInflater> {
    public Object target;

    public ReferenceCleaner(BindingInflater binding, ReferenceQueue queue) {
        super(binding, queue);
    }

    public final void unregister() {
        this.target = null;
    }
}
