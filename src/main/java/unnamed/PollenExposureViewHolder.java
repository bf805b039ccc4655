/*
 * Inflates the pollen exposure layout, binds itself as that layout's model and publishes tinted
 * pollen icons through drawableList. setIcons turns each daily entry into a drawable named "ic_"
 * plus the key, tinted by a level read from the value. Icons from all days go into one flat list
 * in order.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.firebirdberlin.nightdream.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class PollenExposureViewHolder extends BaseViewModel {
    public final PollenExposureBinding binding;
    public final DataHolder drawableList = new DataHolder();
    /**
     * Colour for exposure levels 0 to 6 by index; setIcons clamps each level into this range.
     */
    public final int[] colorResIds = {
            R.color.grey,
            R.color.material_light_green,
            R.color.material_yellow,
            R.color.material_amber,
            R.color.material_orange,
            R.color.material_purple,
            R.color.material_red,
    };

    public PollenExposureViewHolder(ConstraintLayout parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        binding = (PollenExposureBinding) BindingInflater.inflate(inflater, R.layout.pollen_exposure, parent);

        // Bind this model to the layout and request a rebind
        PollenExposureBindingImpl bindingImpl = (PollenExposureBindingImpl) binding;
        bindingImpl.model = this;
        synchronized (bindingImpl) {
            // The dirty bit is set while holding the binding's monitor; then a property change is
            // reported and a rebind is requested with this model.
            bindingImpl.dirtyFlags |= 2L;
        }
        bindingImpl.notifyPropertyChanged(6);
        bindingImpl.requestRebind();
    }

    public void setIcons(Context context, PollenExposure pollenDailyExposure) {
        ArrayList pollenIcons = new ArrayList();
        Resources resources = context.getResources();
        ArrayList days = pollenDailyExposure.dailyLevels;
        for (int i = 0, size = days.size(); i < size; i++) {
            Iterator iterator = ((Map) days.get(i)).entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String resourceName = "ic_" + ((String) entry.getKey());
                String exposureEntry = (String) entry.getValue();
                int iconId = resources.getIdentifier(resourceName, "drawable", context.getPackageName());
                // getIdentifier returns 0 when no drawable has that name, so such keys add no
                // icon.
                if (iconId != 0) {
                    Drawable icon = context.getDrawable(iconId);
                    if (icon != null && exposureEntry != null) {
                        // Only the last character is read as the level. A value ending in "3"
                        // gives material_amber, and "9" is clamped to 6, which is red. A non-digit
                        // last character throws NumberFormatException, and an empty value throws
                        // StringIndexOutOfBoundsException.
                        String lastDigit = exposureEntry.substring(exposureEntry.length() - 1);
                        int level = Math.min(6, Math.max(0, Integer.parseInt(lastDigit)));
                        // SRC_ATOP paints the colour only over the drawable's existing pixels, so
                        // its shape and transparency stay.
                        icon.setColorFilter(
                                resources.getColor(colorResIds[level]),
                                PorterDuff.Mode.SRC_ATOP);
                        pollenIcons.add(icon);
                    }
                }
            }
        }

        // The whole list is replaced, even when it is empty.
        drawableList.setValue(pollenIcons);
    }
}
