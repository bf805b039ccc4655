/*
 * fromArray exposes the first count elements of an array as a list through HdmiLogger's methods.
 * The array is not copied, so later writes to it show through the list.
 */
package unnamed;

/** Unchanging lists over an array's first elements. */
public final class ListFactory {

    public static HdmiLogger fromArray(int count, Object[] elements) {
        return new FixedList(elements, count);
    }

    static final class FixedList extends HdmiLogger {
        final Object[] elements;
        final int count;

        FixedList(Object[] elements, int count) {
            this.elements = elements;
            this.count = count;
        }

        @Override
        public Object get(int index) {
            // The bounds come from count, not from the array's length. For example, count 2 over a
            // five-slot array rejects index 2.
            if (index < 0 || index >= count) {
                throw new IndexOutOfBoundsException("index " + index + ", size " + count);
            }
            return elements[index];
        }

        @Override
        public int size() {
            return count;
        }
    }
}
