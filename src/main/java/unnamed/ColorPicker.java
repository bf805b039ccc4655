package unnamed;

/** A colour picker and who hears of its choice. */
public final class ColorPicker {
    public ColorSelectionListener listener;
}
