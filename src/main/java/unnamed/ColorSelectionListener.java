package unnamed;

/** Hears of a colour chosen in a ColorPicker. */
public interface ColorSelectionListener {
}
