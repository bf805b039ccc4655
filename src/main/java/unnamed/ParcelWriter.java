package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWriter {
    /** A flag whether the argument is there, then the argument. */
    public static void writeArg(Parcel parcel, Parcelable arg) {
        if (arg == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            arg.writeToParcel(parcel, 0);
        }
    }
}
