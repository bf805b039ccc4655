package unnamed;

import java.util.Arrays;

/**
 * Collects elements into an array; after a build the array is shared with the list, so the
 * next append copies it.
 */
public abstract class BaseBuilder extends ChainableBuilder {
    public Object[] elements;
    public int count;
    public boolean built;

    public BaseBuilder(int initialCapacity) {
        this.elements = new Object[initialCapacity];
    }

    public final void append(Object element) {
        element.getClass();
        if (elements.length <= count) {
            elements = Arrays.copyOf(elements, Math.max(elements.length * 2, count + 1));
            built = false;
        } else if (built) {
            elements = elements.clone();
            built = false;
        }
        elements[count++] = element;
    }
}
