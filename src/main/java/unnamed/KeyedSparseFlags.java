package unnamed;

import android.util.SparseBooleanArray;

/**
 * A set of int keys in ascending order.
 */
public final class KeyedSparseFlags {
    public final SparseBooleanArray flags = new SparseBooleanArray();

    public final int keyAt(int index) {
        return this.flags.keyAt(index);
    }
}
