/*
 * Saves a SparseArray of Parcelables after the base state as three parts: a count, an int array of
 * keys and a Parcelable array of values. The Parcel constructor reads them back in the same order
 * and rebuilds the array with append.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class SparseParcelableState extends BaseState {

    public SparseArray values;

    public SparseParcelableState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int count = parcel.readInt();
        // keys is sized from count before readIntArray fills it, so the stored key array must have
        // exactly that length.
        int[] keys = new int[count];
        parcel.readIntArray(keys);
        Parcelable[] parcelables = parcel.readParcelableArray(classLoader);
        // append suits this data because the keys come back in the order they were written, which
        // is the SparseArray's ascending key order.
        this.values = new SparseArray(count);
        for (int i = 0; i < count; i++) {
            this.values.append(keys[i], parcelables[i]);
        }
    }

    /**
     * This constructor leaves values null; writeToParcel then writes a count of 0 and two empty
     * arrays.
     */
    public SparseParcelableState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int count;
        // The base state is written first, matching the constructor, which reads it first through
        // super(parcel, classLoader).
        super.writeToParcel(parcel, flags);
        SparseArray sparseArray = this.values;
        if (sparseArray != null) {
            count = sparseArray.size();
        } else {
            count = 0;
        }
        parcel.writeInt(count);
        int[] keys = new int[count];
        Parcelable[] parcelables = new Parcelable[count];
        for (int i = 0; i < count; i++) {
            keys[i] = this.values.keyAt(i);
            parcelables[i] = (Parcelable) this.values.valueAt(i);
        }
        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(parcelables, flags);
    }

    public static final Creator<SparseParcelableState> CREATOR = new StateCreator((byte) 2);
}
