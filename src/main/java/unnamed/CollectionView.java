/*
 * Exposes a MapBackedSet and its counting map as a collection in one of two modes picked by the
 * constructor's byte. Mode 0 is an entry view: its members are count entries that agree with the
 * map, and its size comes from a mode-1 view that is created on first use and cached in the set's
 * entriesView. Any other mode answers contains from the set and size from the map's size field.
 * Iteration and toArray go through delegate() in both modes.
 */
package unnamed;

import java.util.Iterator;

public final class CollectionView extends BaseCollection {
    public final byte mode;
    public final BackingSource source;

    public CollectionView(BackingSource backingSource, byte b) {
        super();
        this.mode = b;
        this.source = backingSource;
    }

    @Override
    public final boolean contains(Object object) {
        switch (this.mode) {
            case 0:
                if (object instanceof CountEntry) {
                    CountEntry entry = (CountEntry) object;
                    if (entry.getCount() > 0) {
                        Object element = entry.element;
                        // Example: an entry (e, 3) is a member only when map.count(e) is 3, and
                        // any entry whose count is 0 or below is never a member.
                        if (((MapBackedSet) source).map.count(element) == entry.getCount()) {
                            return true;
                        }
                    }
                }
                return false;
            default:
                return ((MapBackedSet) source).contains(object);
        }
    }

    @Override
    public final Iterator iterator() {
        return listIterator2();
    }

    @Override
    public final int size() {
        switch (this.mode) {
            case 0: {
                MapBackedSet multiset = (MapBackedSet) source;
                CollectionView entries = multiset.entriesView;
                // The mode-1 view is stored on the set, so later size calls on any entry view of
                // that set reuse it instead of building another.
                if (entries == null) {
                    entries = new CollectionView(multiset, (byte) 1);
                    multiset.entriesView = entries;
                }
                return entries.size();
            }
            default:
                return ((MapBackedSet) source).map.size;
        }
    }

    @Override
    public final EntrySet entrySet() {
        return new EntrySetView(this);
    }

    @Override
    public final ObjectListIterator listIterator2() {
        return delegate().listIterator(0);
    }

    @Override
    public final int toArray(int i, Object[] objectArray) {
        return this.delegate().toArray(i, objectArray);
    }

    @Override
    public final boolean isComplete() {
        switch (this.mode) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.mode) {
            case 0:
                return this.source.hashCode();
            default:
                return super.hashCode();
        }
    }
}
