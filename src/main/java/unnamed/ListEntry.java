package unnamed;

import java.util.ArrayList;

/**
 * One load with the requests waiting for it, and its result or error.
 */
public final class ListEntry {
    public final ArrayList<ListItem> items = new ArrayList<>();
    public Object result;
    public GenericException error;
}
