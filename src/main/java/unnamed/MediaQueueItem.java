/*
 * Holds a media description paired with a queue id and writes both into a Parcel, description
 * first and id second, the same order the Parcel constructor reads them back.
 */
package unnamed;

import android.media.session.MediaSession;
import android.os.Parcel;
import android.os.Parcelable;

public final class MediaQueueItem implements Parcelable {

    public static final Parcelable.Creator<MediaQueueItem> CREATOR = new ParcelCreator((byte) 24);

    public final MediaItemInfo description;
    public final long id;
    public MediaSession.QueueItem queueItem;

    public MediaQueueItem(MediaItemInfo description, long id) {
        // The unknown id is rejected: the error is logged and throw null raises a
        // NullPointerException.
        if (id == MediaSession.QueueItem.UNKNOWN_ID) {
            Logger2.error("Id cannot be QueueItem.UNKNOWN_ID");
            throw null;
        }
        this.description = description;
        this.id = id;
        this.queueItem = null;
    }

    /**
     * queueItem is not part of the parcel, so an item rebuilt here has it null.
     */
    public MediaQueueItem(Parcel parcel) {
        this.description = MediaItemInfo.CREATOR.createFromParcel(parcel);
        this.id = parcel.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        this.description.writeToParcel(parcel, flags);
        parcel.writeLong(this.id);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("MediaSession.QueueItem { ").append("Description=");
        return sb.append(this.description).append("").append(this.id).append(" }").toString();
    }
}
