package unnamed;

import android.view.View;

import com.firebirdberlin.nightdream.R;

/** The colour choice of one clock layout, mode (DialogClickHandler2 2). */
public final class ColorPickerPreferenceController {
    public final ColorChoice selector;
    public final int mode;
    public final ColorPicker picker;
    public PickerChangeCallback callback;
    // the dialog's view with the swatches of hours, minutes and seconds
    public View root;

    public ColorPickerPreferenceController(ColorChoice selector, int mode, ColorPicker picker) {
        this.selector = selector;
        this.mode = mode;
        this.picker = picker;
    }

    /** Shows the layout's stored colours on the swatches. */
    public final void refresh() {
        root.findViewById(R.id.colorPickerHours).setBackgroundColor(selector.settings.getColorHours(mode));
        root.findViewById(R.id.colorPickerMinutes).setBackgroundColor(selector.settings.getColorMinutes(mode));
        root.findViewById(R.id.colorPickerSeconds).setBackgroundColor(selector.settings.getColorSeconds(mode));
    }

    public final android.content.Context getContext() {
        return this.root.getContext();
    }
}
