package unnamed;

/**
 * Hands loaded entries to the drop-down that shows them.
 */
public final class SortableMapHolder {
    public final Callback callback;

    public SortableMapHolder(Callback callback) {
        this.callback = callback;
    }
}
