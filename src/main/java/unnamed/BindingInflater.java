package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.firebirdberlin.nightdream.R;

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
    // while set, a changed value asks for no rebind
    public boolean rebindHalted;

    public BindingInflater(View root) {
        this.root = root;
        root.setTag(this);
    }

    /** Inflates the layout into parent and returns the binding of its views. */
    public static BindingInflater inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        View root = inflater.inflate(layoutId, parent, false);
        parent.addView(root);
        if (layoutId == R.layout.pollen_exposure) {
            return new PollenExposureBindingImpl(root);
        }
        if (layoutId == R.layout.notification_mediacontrol) {
            return new MediaControlBindingImpl(root);
        }
        throw new IllegalArgumentException("no binding for layout " + layoutId);
    }

    public abstract boolean hasPendingBindings();

    /** The observed value in slot fieldId changed; true when the views must be written again. */
    public boolean handleFieldChange(int fieldId, int propertyId, DrawableListHolder holder) {
        return false;
    }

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
