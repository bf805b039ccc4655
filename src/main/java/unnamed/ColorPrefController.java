package unnamed;

import android.view.View;

import com.firebirdberlin.nightdream.R;

/** The colour choice of the clock's layout 6 (DialogClickHandler2 1). */
public final class ColorPrefController {
    public final ColorChoice selector;
    public ChangeCallback callback;
    // the dialog's view with the swatches of hours, minutes and seconds
    public View root;

    public ColorPrefController(ColorChoice selector) {
        this.selector = selector;
    }

    /** Shows layout 6's stored colours on the swatches. */
    public final void refresh() {
        root.findViewById(R.id.colorPickerHours).setBackgroundColor(selector.settings.getColorHours(6));
        root.findViewById(R.id.colorPickerMinutes).setBackgroundColor(selector.settings.getColorMinutes(6));
        root.findViewById(R.id.colorPickerSeconds).setBackgroundColor(selector.settings.getColorSeconds(6));
    }

    public final android.content.Context getContext() {
        return this.root.getContext();
    }
}
