/*
 * Holds two ints and a flag and writes them to a Parcel as three ints in the order final1, final2,
 * enabled. Its CREATOR is a ParcelCreator built with 16.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState implements Parcelable {

    public boolean enabled;
    public int final1;
    public int final2;

    public ParcelableState() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.final1);
        parcel.writeInt(this.final2);
        // The flag is written as the int 1 or 0, and any reader must consume the three ints in
        // this same order.
        parcel.writeInt(this.enabled ? 1 : 0);
    }

    public static final Creator<ParcelableState> CREATOR = new ParcelCreator((byte)16);
}
