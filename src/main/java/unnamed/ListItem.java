package unnamed;

/**
 * One request waiting for a shared load; handler hears the result.
 */
public final class ListItem {
    public final ItemHandler handler;
    public Object result;

    public ListItem(ItemHandler handler) {
        this.handler = handler;
    }
}
