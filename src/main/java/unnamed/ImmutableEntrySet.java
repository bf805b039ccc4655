package unnamed;

import java.util.Iterator;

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
        return this.map.get(obj) != null;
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
