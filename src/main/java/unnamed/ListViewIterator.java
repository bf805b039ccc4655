/*
 * Walks an ItemList with a cursor that ranges from 0 to the size captured at construction. next
 * reads at the cursor and then advances; previous steps back and then reads. add and set are
 * rejected.
 */
package unnamed;

import java.util.ListIterator;

/**
 * Реализация {@link ListIterator} на базе {@link ItemList}, без изменения списка.
 */
public final class ListViewIterator<E> extends ListIteratorBase implements ListIterator<E> {

    public final int size;
    public final ItemList<E> list;
    public int cursor;

    /**
     * The start index may equal the size, which places the cursor after the last element. For
     * example, with a list of 3 and i = 3, hasNext is false and previous returns element 2.
     */
    public ListViewIterator(ItemList<E> list, int i) {
        super((byte) 2);
        int size = list.size();
        if (i < 0 || i > size) {
            ListChecks.fail(ServiceLookup.indexErrorMessage("index", i, size));
            throw null;
        }
        // The size is fixed here, so hasNext and next use this bound even if the list later grows
        // or shrinks.
        this.size = size;
        this.cursor = i;
        this.list = list;
    }

    public final E getElement(int i) {
        return list.get(i);
    }

    @Override
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return cursor < size;
    }

    @Override
    public final boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public final E next() {
        // When no element remains, Scheduler.throwNoSuchElement is called instead of reading from
        // the list.
        if (hasNext()) {
            int i = cursor;
            cursor = i + 1;
            return getElement(i);
        }
        Scheduler.throwNoSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return cursor;
    }

    @Override
    public final E previous() {
        if (hasPrevious()) {
            int i = cursor - 1;
            cursor = i;
            return getElement(i);
        }
        Scheduler.throwNoSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        // At cursor 0 this returns -1, which is what ListIterator specifies at the start of the
        // list.
        return cursor - 1;
    }

    @Override
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }
}
