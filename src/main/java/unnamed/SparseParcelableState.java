package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class SparseParcelableState extends BaseState {

    public SparseArray values;

    public SparseParcelableState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Reads in the order writeToParcel writes: super state, count, key array, then values.
        int readInt = parcel.readInt();
        int[] keys = new int[readInt];
        parcel.readIntArray(keys);
        Parcelable[] parcelables = parcel.readParcelableArray(classLoader);
        // Reading always leaves values non-null, even for a count of 0.
        this.values = new SparseArray(readInt);
        for (int i = 0; i < readInt; i++) {
            this.values.append(keys[i], parcelables[i]);
        }
    }

    public SparseParcelableState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int i2;
        super.writeToParcel(parcel, i);
        SparseArray sparseArray = this.values;
        // A null values map is written as count 0 with empty arrays.
        if (sparseArray != null) {
            i2 = sparseArray.size();
        } else {
            i2 = 0;
        }
        parcel.writeInt(i2);
        int[] keys = new int[i2];
        Parcelable[] parcelables = new Parcelable[i2];
        // Key i and value i stay paired by index, and every value must be a Parcelable or the cast
        // fails.
        for (int i3 = 0; i3 < i2; i3++) {
            keys[i3] = this.values.keyAt(i3);
            parcelables[i3] = (Parcelable) this.values.valueAt(i3);
        }
        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(parcelables, i);
    }

    public static final Creator<SparseParcelableState> CREATOR = new StateCreator((byte) 2);
}
