/*
 * An immutable, serializable int sequence backed by an array and a logical length. It offers
 * linear search, index-checked access, and value-based equals, hashCode and toString. of() puts a
 * zero in front, so its result is one element longer than its arguments.
 */
package unnamed;

import java.io.Serializable;

public final class ImmutableIntArray implements Serializable {
    public static final ImmutableIntArray EMPTY = new ImmutableIntArray(new int[0], 0);

    public final int[] values;
    public final int length;

    public ImmutableIntArray(int[] values, int length) { this.values = values; this.length = length; }

    public static ImmutableIntArray of(int... values) {
        // The limit leaves room for the extra leading slot, so values.length + 1 cannot overflow.
        ArrayChecks.checkArgument("the total number of elements must fit in an int", values.length <= 0x7FFFFFFE);
        int[] array = new int[values.length + 1];
        array[0] = 0;   // the first element is always zero
        // For example, of(4, 7) stores [0, 4, 7] with length 3.
        System.arraycopy(values, 0, array, 1, values.length);
        return new ImmutableIntArray(array, array.length);
    }

    /**
     * Scans only the first length entries. A miss leaves the index past the end, which maps to -1,
     * so the result is false when the target is absent or length is 0.
     */
    public final boolean contains(int target) {
        int[] array = values;
        int index = 0;
        for (; index < length; ++index) {
            if (array[index] == target) {
                break;
            }
        }
        if (index >= length) {
            index = -1;
        }
        return index >= 0;
    }

    public final int get(final int index) {
        ArrayChecks.checkElementIndex(index, length);
        return values[0 + index];
    }

    @Override
    public final boolean equals(Object object) {
        boolean result;
        // Two arrays are equal when they are the same object, or when both have the same length
        // and every element matches in order through get.
        if (object != this) {
            compare: {
                if (object instanceof ImmutableIntArray) {
                    ImmutableIntArray other = (ImmutableIntArray) object;
                    if (other.length == length) {
                        int i = 0;

                        for (int len = length; i < len; ++i) {
                            if (get(i) != other.get(i)) {
                                result = false;
                                break compare;
                            }
                        }

                        result = true;
                        break compare;
                    }
                }

                result = false;
            }
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // A polynomial hash with multiplier 31 over the first length values, starting at 1. For
        // example, [0, 4] hashes to (1*31+0)*31+4 = 965.
        int index = 1;
        for (int i = 0; i < length; ++i) {
            index = index * 0x1F + values[i];
        }
        return index;
    }

    @Override
    public final String toString() {
        StringBuilder sb;
        int n = this.length;
        if (n == 0) {
            return "[]";
        } else {
            // Allows five characters per element up front; the builder grows if more are needed.
            // The output looks like [0, 4, 7].
            sb = new StringBuilder(n * 5);
            int[] array = this.values;

            sb.append('[');
            sb.append(array[0]);
            for (int i = 1; i < n; i++) {
                sb.append(", ");
                sb.append(array[i]);
            }

            sb.append(']');
            String result = sb.toString();

            return result;
        }
    }
}
