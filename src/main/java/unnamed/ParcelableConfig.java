/*
 * Immutable holder of two flags and a version that writes itself to a Parcel as one header-framed
 * block, with CREATOR for reading it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableConfig extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableConfig> CREATOR = new ParcelCreator((byte) 6);
    public final boolean flagOne;
    public final boolean flagTwo;
    public final int version;


    public ParcelableConfig(int version, boolean flag1, boolean flag2) {
        this.flagOne = flag1;
        this.flagTwo = flag2;
        this.version = version;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // startHeader returns a value that endHeader needs to close the block. Field ids 2, 3 and
        // 4 must match what the reader expects for each field.
        int r = ParcelWriter.startHeader(parcel, 20293);
        ParcelWriter.writeBool(parcel, 2, this.flagOne);
        ParcelWriter.writeBool(parcel, 3, this.flagTwo);
        ParcelWriter.writeInt(parcel, 4, this.version);
        ParcelWriter.endHeader(parcel, r);
    }
}
