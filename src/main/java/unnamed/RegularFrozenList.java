/*
 * A FrozenList that reads straight from the array it was given, without copying it; EMPTY wraps a
 * zero-length array.
 */
package unnamed;

public final class RegularFrozenList extends FrozenList {
    public static final RegularFrozenList EMPTY = new RegularFrozenList(new Object[0]);
    public final Object[] items;

    public RegularFrozenList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        // An out-of-range index throws the array's own ArrayIndexOutOfBoundsException.
        return this.items[index];
    }

    @Override
    public int size() {
        return this.items.length;
    }
}
