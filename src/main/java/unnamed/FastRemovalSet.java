/*
 * Base set whose bulk removal picks the cheaper loop: it walks this set when the argument is a
 * larger Set, and otherwise removes each element of the argument in turn.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class FastRemovalSet extends AbstractSet {
    @Override
    public boolean removeAll(Collection collection) {
        // Fails with NullPointerException on a null argument before any work is done.
        collection.getClass();
        // A counting collection is swapped for its element view, which is created once and cached
        // on that collection so later calls reuse it.
        if (collection instanceof CountingCollection) {
            BasicCountingCollection counting = (BasicCountingCollection) ((CountingCollection) collection);
            CollectionView elementSet = counting.elementSet;
            if (elementSet == null) {
                elementSet = new CollectionView(counting, (byte) 1);
                counting.elementSet = elementSet;
            }
            collection = elementSet;
        }
        // Example: this set holds 3 items and the argument is a Set of 1000, so 3 contains checks
        // replace 1000 remove calls.
        if ((collection instanceof Set) && collection.size() > size()) {
            boolean removed = false;
            for (Iterator<Object> it = iterator(); it.hasNext(); it = it) {
                Object next = it.next();
                if (collection.contains(next)) {
                    it.remove();
                    removed = true;
                }
            }
            return removed;
        }
        boolean changed = false;
        for (Object obj : collection) {
            changed |= remove(obj);
        }
        return changed;
    }

    @Override
    public boolean retainAll(Collection collection) {
        collection.getClass();
        return super.retainAll(collection);
    }
}
