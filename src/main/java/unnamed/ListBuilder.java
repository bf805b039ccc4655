/*
 * Counts occurrences of each added element in a HashArray and uses copy-on-write. When shared is
 * set, the next insert first copies every key and count into a new HashArray, so the shared one
 * stays unchanged. add records one occurrence.
 */
package unnamed;

import java.util.Objects;

/** A builder that accumulates a count for each added element. */
public final class ListBuilder extends ChainableBuilder {

    /**
     * Must be set before any insert; insertAt fails through Objects.requireNonNull otherwise.
     */
    public HashArray buffer;

    /**
     * Indicates whether {@link #buffer} must be copied before it is modified again.
     */
    public boolean shared;

    @Override
    public final ChainableBuilder add(Object item) {
        insertAt(1, item);
        return this;
    }

    public final void insertAt(int index, Object value) {
        Objects.requireNonNull(buffer);
        // index is the number of occurrences to add; 0 returns before any copy is made.
        if (index == 0) {
            return;
        }

        if (shared) {
            HashArray source = buffer;
            HashArray copy = new HashArray();

            copy.ensureCapacity(source.size);

            int position;
            if (source.size != 0) {
                position = 0;
            } else {
                position = -1;
            }
            // position walks from 0 to size - 1, and -1 ends the loop; an empty source skips it.
            while (position != -1) {
                IndexChecks.checkIndex(position, source.size);

                Object element = source.keys[position];
                IndexChecks.checkIndex(position, source.size);

                copy.setCount(source.counts[position], element);
                position++;
                if (position >= source.size) {
                    position = -1;
                }
            }

            buffer = copy;
        }
        shared = false;

        value.getClass();
        HashArray set = buffer;
        // The new count is the old count plus index, so adding an item already counted 2 times
        // gives 3. A null value throws at getClass before any change.
        set.setCount(index + set.count(value), value);
    }
}
