/*
 * Fills a row of icon views from the model's drawable list when the bindings run; dirtyFlags
 * records whether a rebind is pending.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/** Writes the model's icons into the row when the binding is dirty. */
public final class PollenExposureBindingImpl extends PollenExposureBinding {
    public long dirtyFlags;

    public PollenExposureBindingImpl(View root) {
        super(root);
    }

    // the model's property changed; the next rebind reads it
    public final void notifyPropertyChanged(int fieldId) {
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared under the same lock that hasPendingBindings reads.
            this.dirtyFlags = 0;
        }
        // Old icons go first, so a null model or a value that is not a List leaves the row empty.
        this.icons.removeAllViews();
        Object items = this.model == null ? null : this.model.drawableList.value;
        if (!(items instanceof List)) {
            return;
        }
        int size = this.icons.getResources().getDimensionPixelSize(com.firebirdberlin.nightdream.R.dimen.pollen_icon_size);
        for (Object icon : (List) items) {
            ImageView view = new ImageView(this.icons.getContext());
            view.setImageDrawable((Drawable) icon);
            // Each icon is a square whose side is the pollen_icon_size dimension in pixels.
            this.icons.addView(view, size, size);
        }
    }
}
