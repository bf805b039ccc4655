/*
 * Iterates every value stored in a MultiValueMap's collections, key by key. It yields the value
 * alone in mode 0 or a MapEntryPair of key and value in other modes, and remove keeps the map and
 * its totalSize count in step.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MultimapIterator implements Iterator<Object>
{
    public final byte mode;
    public final MultiValueMap owner;
    public final Iterator entryIterator;
    public Object currentKey;
    public Collection currentCollection;
    public Iterator valueIterator;

    public MultimapIterator(MultiValueMap owner, byte mode)
    {
        this.mode = mode;
        this.owner = owner;
        entryIterator = owner.map.entrySet().iterator();
        currentKey = null;
        currentCollection = null;
        valueIterator = EmptyIterator.INSTANCE;
    }

    @Override
    public final boolean hasNext()
    {
        return entryIterator.hasNext() || valueIterator.hasNext();
    }

    @Override
    public final Object next()
    {
        // Moves to the next entry only when the current collection is used up; starting from
        // EmptyIterator makes the first call load the first entry.
        if (!valueIterator.hasNext())
        {
            Map.Entry entry = (Map.Entry)entryIterator.next();
            currentKey = entry.getKey();
            currentCollection = (Collection)entry.getValue();
            valueIterator = currentCollection.iterator();
        }

        Object key = currentKey;
        Object value = valueIterator.next();

        switch (mode)
        {
        case 0:
            return value;
        default:
            return new MapEntryPair(key, value);
        }
    }

    @Override
    public final void remove()
    {
        valueIterator.remove();
        Objects.requireNonNull(currentCollection);
        // Drops the whole key once its last value is removed, so removal leaves no empty
        // collections in the map.
        if (currentCollection.isEmpty()) entryIterator.remove();
        owner.totalSize--;
    }
}
