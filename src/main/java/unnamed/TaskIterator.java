/*
 * Walks the array from the given start index to its end, advancing index after each read; e.g.
 * start 1 on three items yields items 1 and 2.
 */
package unnamed;

import java.util.Iterator;

public final class TaskIterator implements Iterator<Object> {
    public final Object[] items;
    public int index;

    public TaskIterator(Object[] items, int index) {
        this.items = items;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.items.length;
    }

    @Override
    public Object next() {
        return this.items[this.index++];
    }
}
