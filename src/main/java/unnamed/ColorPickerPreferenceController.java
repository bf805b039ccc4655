package unnamed;

/** The colour choice of one clock layout, mode (DialogClickHandler2 2). */
public final class ColorPickerPreferenceController {
    public final ColorChoice selector;
    public final int mode;
    public final ColorPicker picker;
    public PickerChangeCallback callback;

    public ColorPickerPreferenceController(ColorChoice selector, int mode, ColorPicker picker) {
        this.selector = selector;
        this.mode = mode;
        this.picker = picker;
    }
}
