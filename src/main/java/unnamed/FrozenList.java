package unnamed;

import java.util.AbstractList;
import java.util.Collection;

/**
 * A list that cannot change after it was copied.
 */
public abstract class FrozenList extends AbstractList<Object> {
    public static final FrozenListMarker marker = new FrozenListMarker();

    public static FrozenList copyOf(Collection items) {
        return items.isEmpty() ? RegularFrozenList.EMPTY : new RegularFrozenList(items.toArray());
    }
}
