/*
 * Exposes a FrozenMap's entries as a read-only set backed by a prebuilt entry list. Iteration,
 * array copying and asList all use that list, while size comes from the map's entryCount.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends FrozenSet {
    public final transient FrozenList entries;
    public final transient FrozenMap map;

    public ImmutableEntrySet(FrozenMap map, FrozenList entries) {
        this.map = map;
        this.entries = entries;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        return this.entries.copyIntoArray(objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        // Membership is answered with one key lookup in the map and an equals test on the value,
        // not by scanning the list. A missing key gives a null value and so returns false.
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object value = this.map.get(entry.getKey());
        return value != null && value.equals(entry.getValue());
    }

    @Override
    public final FrozenCollection asList() {
        return this.entries;
    }

    @Override
    public final Iterator iterator() {
        return this.entries.listIterator(0);
    }

    @Override
    public final int size() {
        return this.map.entryCount;
    }
}
