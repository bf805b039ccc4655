package unnamed;

/** The colour choice of the clock's layout 6 (DialogClickHandler2 1). */
public final class ColorPrefController {
    public final ColorChoice selector;
    public ChangeCallback callback;

    public ColorPrefController(ColorChoice selector) {
        this.selector = selector;
    }
}
