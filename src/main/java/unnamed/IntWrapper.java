/*
 * Wraps an int so that it compares and hashes by value and can serve as a map or set key.
 */
package unnamed;

/** A boxed int id. */
public final class IntWrapper {
    public final int value;

    public IntWrapper(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IntWrapper && ((IntWrapper) o).value == this.value;
    }

    @Override
    public int hashCode() {
        // The value itself is the hash, so equal wrappers always hash equally.
        return this.value;
    }
}
