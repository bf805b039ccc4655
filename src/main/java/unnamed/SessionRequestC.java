package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** The arguments of a remote call, written as a bundle. */
public final class SessionRequestC implements Parcelable {
    public final Bundle bundle = new Bundle();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(this.bundle);
    }
}
