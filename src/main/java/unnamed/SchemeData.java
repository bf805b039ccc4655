/*
 * Parcelable record of a UUID, an optional license server URL, a MIME type and a byte payload. The
 * parcel constructor reads fields in exactly the order writeToParcel writes them: two longs for
 * the UUID, two strings, then the byte array. Equality compares all four fields, arrays by
 * content, and hashCode caches its result in a field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

public final class SchemeData implements Parcelable {
    public static final Parcelable.Creator<SchemeData> CREATOR = new ParcelCreator((byte) 7);
    public int hashCode;
    public final UUID uuid;
    public final String licenseServerUrl;
    public final String mimeType;
    public final byte[] data;

    public SchemeData(Parcel parcel) {
        // Java evaluates arguments left to right, so the first long read is the most significant
        // bits, matching writeToParcel.
        this.uuid = new UUID(parcel.readLong(), parcel.readLong());
        this.licenseServerUrl = parcel.readString();
        String readString = parcel.readString();
        String str = ArrayUtil.text;
        this.mimeType = readString;
        this.data = parcel.createByteArray();
    }

    public SchemeData(UUID uuid, String licenseServerUrl, String mimeType, byte[] data) {
        // uuid and mimeType are null-checked through getClass; licenseServerUrl and data may be
        // null. The MIME type is normalized here, while the parcel constructor stores it as read.
        uuid.getClass();
        this.uuid = uuid;
        this.licenseServerUrl = licenseServerUrl;
        mimeType.getClass();
        this.mimeType = MimeTypeUtil.normalize(mimeType);
        this.data = data;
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
        return Objects.equals(this.licenseServerUrl, schemeData.licenseServerUrl) && Objects.equals(this.mimeType, schemeData.mimeType) && Objects.equals(this.uuid, schemeData.uuid) && Arrays.equals(this.data, schemeData.data);
    }

    /**
     * True when this holds the common UUID, which matches any request, or when it equals the
     * requested uuid; a null argument throws only if the first check fails.
     */
    public final boolean matches(UUID uuid) {
        UUID commonUuid = MediaConstants.COMMON_DRM_UUID;
        return commonUuid.equals(this.uuid) || uuid.equals(this.uuid);
    }

    @Override
    public final int hashCode() {
        int cached = this.hashCode;
        // 0 means not yet computed, so a hash that really is 0 is recomputed on every call.
        if (cached != 0) {
            return cached;
        }
        // The uuid hash times 31 plus the URL hash (0 when null) is multiplied by 31 again,
        // combined with mimeType by combineHash, and then the array hash of data is added.
        int hashCode = (this.uuid.hashCode() * 31) + (this.licenseServerUrl == null ? 0 : this.licenseServerUrl.hashCode());
        int hashCode2 = Arrays.hashCode(this.data) + ExceptionUtil.combineHash(this.mimeType, hashCode * 31, 31);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.uuid.getMostSignificantBits());
        parcel.writeLong(this.uuid.getLeastSignificantBits());
        parcel.writeString(this.licenseServerUrl);
        parcel.writeString(this.mimeType);
        parcel.writeByteArray(this.data);
    }
}
