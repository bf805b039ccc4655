package unnamed;

import android.view.View;

import java.lang.ref.ReferenceQueue;

/**
 * A view binding: changed values are written into the views on the next frame, while the root
 * view is attached.
 */
public abstract class BindingInflater {
    public static final ReferenceQueue REFERENCE_QUEUE = new ReferenceQueue();

    // runs the pending rebind once the root view is attached again
    public static final View.OnAttachStateChangeListener ATTACH_LISTENER = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            ((BindingInflater) view.getTag()).rebindRunnable.run();
            view.removeOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    };

    public final View root;
    public Runnable rebindRunnable = new DelayedAction(this, (byte) 28);
    public boolean pendingRebind;
    public boolean rebinding;

    public BindingInflater(View root) {
        this.root = root;
        root.setTag(this);
    }

    public abstract boolean hasPendingBindings();

    public abstract void executeBindings();

    public final void requestRebind() {
        synchronized (this) {
            if (this.pendingRebind) {
                return;
            }
            this.pendingRebind = true;
        }
        this.root.postOnAnimation(this.rebindRunnable);
    }
}
