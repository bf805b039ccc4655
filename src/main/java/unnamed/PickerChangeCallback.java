package unnamed;

/** Told when a colour picked in a colour picker preference changed. */
public interface PickerChangeCallback {
}
