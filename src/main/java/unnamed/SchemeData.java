package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

public final class SchemeData implements Parcelable {
    public static final Parcelable.Creator<SchemeData> CREATOR = new ParcelCreator((byte) 7);
    public int h;
    public final UUID i;
    public final String j;
    public final String k;
    public final byte[] l;

    public SchemeData(Parcel parcel) {
        this.i = new UUID(parcel.readLong(), parcel.readLong());
        this.j = parcel.readString();
        String readString = parcel.readString();
        String str = ArrayUtil.text;
        this.k = readString;
        this.l = parcel.createByteArray();
    }

    public SchemeData(UUID uuid, String str, String str2, byte[] bArr) {
        uuid.getClass();
        this.i = uuid;
        this.j = str;
        str2.getClass();
        this.k = MimeTypeUtil.normalize(str2);
        this.l = bArr;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SchemeData)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        SchemeData schemeData = (SchemeData) obj;
        return Objects.equals(this.j, schemeData.j) && Objects.equals(this.k, schemeData.k) && Objects.equals(this.i, schemeData.i) && Arrays.equals(this.l, schemeData.l);
    }

    public final boolean g(UUID uuid) {
        UUID uuid2 = MediaConstants.COMMON_DRM_UUID;
        UUID uuid3 = this.i;
        return uuid2.equals(uuid3) || uuid.equals(uuid3);
    }

    @Override
    public final int hashCode() {
        int i5 = this.h;
        if (i5 != 0) {
            return i5;
        }
        int hashCode = (this.i.hashCode() * 31) + (this.j == null ? 0 : this.j.hashCode());
        int hashCode2 = Arrays.hashCode(this.l) + ExceptionUtil.combineHash(this.k, hashCode * 31, 31);
        this.h = hashCode2;
        return hashCode2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.i.getMostSignificantBits());
        parcel.writeLong(this.i.getLeastSignificantBits());
        parcel.writeString(this.j);
        parcel.writeString(this.k);
        parcel.writeByteArray(this.l);
    }
}
