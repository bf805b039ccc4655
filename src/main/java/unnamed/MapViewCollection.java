/*
 * Collection view over one of four backing structures, chosen by the type byte: 0 a MultimapBase
 * seen as key-value entries, 1 a MultiValueMap, 2 the values of a CompactMap, and 3 the values of
 * an AbstractMap. Each operation switches on type and either forwards to the backing object or
 * falls back to AbstractCollection, whose defaults work through iterator() and size(). The view
 * holds no elements itself, so reads reflect the backing object and removals change it.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapViewCollection extends AbstractCollection {
    /**
     * Selects the backing kind; clear, iterator and size treat any value outside 0 to 2 like 3.
     */
    public final byte type;
    public final Object backing;

    public MapViewCollection(final Object backing, final byte type) {
        this.type = type;
        this.backing = backing;
    }

    /**
     * Shortcut for viewing an AbstractMap's values, fixing type at 3.
     */
    public MapViewCollection(final AbstractMap backing) {
        this.type = 3;
        this.backing = backing;
    }

    @Override
    public final void clear() {
        final byte type = this.type;
        final Object backing = this.backing;
        switch (type) {
            case 0: {
                ((MultimapBase) backing).clear();
                break;
            }
            case 1: {
                ((MultiValueMap) backing).clear();
                break;
            }
            case 2: {
                ((CompactMap) backing).clear();
                break;
            }
            default: {
                ((AbstractMap) backing).clear();
                break;
            }
        }
    }

    @Override
    public final boolean contains(final Object o) {
        final byte type = this.type;
        final Object backing = this.backing;
        switch (type) {
            case 0: {
                // For type 0 the argument must be a Map.Entry, and it counts as contained only if
                // the key's collection in asMap() holds the entry's value; a non-entry or a
                // missing key gives false.
                boolean contained = false;
                if (o instanceof Map.Entry) {
                    final Map.Entry entry = (Map.Entry) o;
                    final MultimapBase multimap = (MultimapBase) backing;
                    final Object key = entry.getKey();
                    final Object value = entry.getValue();
                    final Collection collection = (Collection) multimap.asMap().get(key);
                    if (collection != null && collection.contains(value)) {
                        contained = true;
                    }
                }
                return contained;
            }
            case 1: {
                return ((MultiValueMap) backing).containsValue(o);
            }
            case 3: {
                return ((AbstractMap) backing).containsValue(o);
            }
            // Type 2 and unknown types use the inherited linear scan through iterator().
            default: {
                return super.contains(o);
            }
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.type) {
            case 3: {
                return ((AbstractMap) this.backing).isEmpty();
            }
            // Other types derive emptiness from size() through the inherited default.
            default: {
                return super.isEmpty();
            }
        }
    }

    @Override
    public final Iterator iterator() {
        final byte type = this.type;
        final Object backing = this.backing;
        switch (type) {
            default: {
                return new EntryValueIterator(((AbstractMap) backing).entrySet().iterator());
            }
            case 2: {
                // When delegateOrNull returns a map, that map's values iterator is used; otherwise
                // a CompactMapIterator walks the CompactMap directly.
                final Map delegate = ((CompactMap) backing).delegateOrNull();
                if (delegate != null) {
                    return delegate.values().iterator();
                }
                return new CompactMapIterator((CompactMap) backing, (byte)2);
            }
            case 1: {
                return new MultimapIterator((MultiValueMap) backing, (byte)0);
            }
            case 0: {
                return ((MultimapBase) backing).entryIterator();
            }
        }
    }

    @Override
    public final boolean remove(final Object o) {
        boolean remove = false;
        final byte type = this.type;
        final Object backing = this.backing;
        switch (type) {
            // Types 1 and 2 use the inherited remove, which finds the element through iterator()
            // and removes it there.
            default: {
                return super.remove(o);
            }
            case 3: {
                final Map map = (AbstractMap) backing;
                try {
                    // The inherited remove works through the value iterator; if that iterator
                    // cannot remove, the catch scans the entries and removes only the first key
                    // whose value matches by ThreadBase.equal, so for {a=1, b=1} remove(1) drops
                    // just one entry.
                    remove = super.remove(o);
                    return remove;
                }
                catch (UnsupportedOperationException ex) {
                    final Iterator iterator = map.entrySet().iterator();
                    while (iterator.hasNext()) {
                        final Map.Entry entry = (Map.Entry) iterator.next();
                        if (ThreadBase.equal(o, entry.getValue())) {
                            map.remove(entry.getKey());
                            return true;
                        }
                    }
                    return remove;
                }
            }
            case 0: {
                // Type 0 removes a single key-value pair; a non-entry argument leaves the multimap
                // unchanged and returns false.
                if (o instanceof Map.Entry) {
                    final Map.Entry entry = (Map.Entry) o;
                    remove = ((MultimapBase) backing).remove(entry.getKey(), entry.getValue());
                }
                return remove;
            }
        }
    }

    @Override
    public final boolean removeAll(final Collection collection) {
        final byte type = this.type;
        final Object backing = this.backing;
        switch (type) {
            // Other types use the inherited removeAll, which walks iterator() and removes each
            // element that the argument contains.
            default: {
                return super.removeAll(collection);
            }
            case 3: {
                final Map map = (AbstractMap) backing;
                try {
                    // A null argument throws NullPointerException here, which the catch does not
                    // handle, so the fallback never runs for it.
                    collection.getClass();
                    return super.removeAll(collection);
                }
                catch (UnsupportedOperationException ex) {
                    // Fallback when the value iterator cannot remove: gather the key of every
                    // entry whose value is in the argument, then drop those keys in one keySet
                    // call so that repeated values all go; e.g. {a=1, b=2, c=1} with [1] leaves
                    // {b=2}.
                    final HashSet set = new HashSet();
                    for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            set.add(entry.getKey());
                        }
                    }
                    return map.keySet().removeAll(set);
                }
            }
        }
    }

    @Override
    public final boolean retainAll(final Collection collection) {
        final byte type = this.type;
        final Object backing = this.backing;
        switch (type) {
            default: {
                return super.retainAll(collection);
            }
            case 3: {
                final Map map = (AbstractMap) backing;
                try {
                    collection.getClass();
                    return super.retainAll(collection);
                }
                catch (UnsupportedOperationException ex) {
                    // Gathers keys the same way as removeAll but retains them through keySet, so
                    // {a=1, b=2, c=1} with [1] keeps a and c and drops b.
                    final HashSet set = new HashSet();
                    for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            set.add(entry.getKey());
                        }
                    }
                    return map.keySet().retainAll(set);
                }
            }
        }
    }

    @Override
    public final int size() {
        final byte type = this.type;
        final Object backing = this.backing;
        switch (type) {
            default: {
                return ((AbstractMap)backing).size();
            }
            case 2: {
                return ((CompactMap) backing).size();
            }
            case 1: {
                return ((MultiValueMap) backing).size;
            }
            case 0: {
                return ((MultimapBase) backing).size();
            }
        }
    }
}
