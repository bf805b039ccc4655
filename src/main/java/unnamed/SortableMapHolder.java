package unnamed;

/**
 * Hands loaded entries to the drop-down that shows them.
 */
public final class SortableMapHolder {
    public final EntryDropdown callback;

    public SortableMapHolder(EntryDropdown callback) {
        this.callback = callback;
    }
}
