/*
 * Recreates one of three media types from a Parcel, chosen by the type byte. These are a media
 * item built from a platform MediaDescription, a queue item, or a session holder wrapping a
 * session token. newArray picks its array type by the same byte.
 */
package unnamed;

import android.media.MediaDescription;
import android.media.session.MediaSession;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creators; the type picks the class read.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final byte type;

    public ParcelCreator(byte type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 20: {
                MediaDescription description = MediaDescription.CREATOR.createFromParcel(parcel);
                MediaItemInfo item = new MediaItemInfo(description.getMediaId(), description.getTitle(), description.getSubtitle(),
                        description.getDescription(), description.getIconBitmap(), description.getIconUri(),
                        description.getExtras(), description.getMediaUri());
                // The parsed description is stored alongside the fields copied out of it.
                item.cachedDescription = description;
                return item;
            }
            case 24:
                return new MediaQueueItem(parcel);
            // Any type other than 20 or 24 reads a session token and wraps it with a null second
            // argument.
            default:
                return new MediaSessionHolder(parcel.readParcelable(MediaSession.Token.class.getClassLoader()), null);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.type) {
            case 20:
                return new MediaItemInfo[size];
            case 24:
                return new MediaQueueItem[size];
            default:
                return new MediaSessionHolder[size];
        }
    }
}
