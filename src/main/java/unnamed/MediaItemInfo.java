/*
 * Immutable media item fields that are turned into a MediaDescription on first use and then
 * cached. Parceling writes that MediaDescription rather than the fields themselves, and toString
 * joins only the title, subtitle and description.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class MediaItemInfo implements Parcelable
{
    public static final android.os.Parcelable.Creator<MediaItemInfo>
                  CREATOR = new ParcelCreator((byte)20);
    
    public final String mediaId;
    public final CharSequence title;
    public final CharSequence subtitle;
    public final CharSequence description;
    public final Bitmap iconBitmap;
    public final Uri iconUri;
    public final Bundle extras;
    public final Uri mediaUri;
    /**
     * Filled by buildDescription; the source fields are final, so a built description never needs
     * rebuilding.
     */
    public MediaDescription cachedDescription;
    public byte[] iconData;

    public MediaItemInfo(String mediaIdIn,
                  CharSequence titleIn,
                  CharSequence subtitleIn,
                  CharSequence descriptionIn,
                  Bitmap iconBitmapIn,
                  Uri iconUriIn,
                  Bundle extrasIn,
                  Uri mediaUriIn)
    {
        super();
        mediaId = mediaIdIn;
        title = titleIn;
        subtitle = subtitleIn;
        description = descriptionIn;
        iconBitmap = iconBitmapIn;
        iconUri = iconUriIn;
        extras = extrasIn;
        mediaUri = mediaUriIn;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    /**
     * The first call builds and stores the description; later calls return the same object without
     * reading the fields again.
     */
    public final MediaDescription buildDescription()
    {
        if (cachedDescription != null) return cachedDescription;

        MediaDescription mediaDesc;
        MediaDescription.Builder builder = new MediaDescription.Builder();
        builder.setMediaId(mediaId);
        builder.setTitle(title);
        builder.setSubtitle(subtitle);
        builder.setDescription(description);
        builder.setIconBitmap(iconBitmap);
        builder.setIconUri(iconUri);
        builder.setExtras(extras);
        builder.setMediaUri(mediaUri);
        mediaDesc = cachedDescription = builder.build();

        return mediaDesc;
    }

    @Override
    public final String toString()
    {
        // Null parts print as "null", e.g. title A, no subtitle and description B give A, null, B.
        return title + ", " + subtitle + ", " + description;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        // The parcel holds MediaDescription's own format, so mediaUri and the other fields travel
        // inside it, and iconData is not written.
        buildDescription().writeToParcel(parcel, flags);
    }
}
