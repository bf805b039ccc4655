/*
 * An immutable list that is always empty: its size, range end and copy count are fixed at zero
 * whatever the length of the backing array. EMPTY and EMPTY_ITERATOR are shared instances built on
 * an empty array.
 */
package unnamed;

import java.util.Objects;

public final class EmptyObjectList extends BaseImmutableList {

    public static final EmptyObjectList EMPTY = new EmptyObjectList(new Object[0]);

    public static final ArrayIterator EMPTY_ITERATOR = new ArrayIterator(EmptyObjectList.EMPTY, 0);

    public final transient Object[] elements;

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return 0;
    }

    public EmptyObjectList(Object[] elements) {
        super((byte) 0);
        this.elements = elements;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        // Copies zero elements, so dst is left as it was and may itself be empty.
        System.arraycopy(elements, 0, dst, 0, 0);
        return 0;
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against size 0 before the array is read.
        IndexPreconditions.checkElementIndex(index, 0);
        Object element = this.elements[index];
        Objects.requireNonNull(element);
        return element;
    }

}
