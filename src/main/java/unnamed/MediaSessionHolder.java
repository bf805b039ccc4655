/*
 * Parcelable wrapper around a MediaSession.Token that also carries a controller, a callback and a
 * lock object. Equality and hashing depend only on the token, and only the token is written to a
 * parcel; reading back goes through CREATOR, a ParcelCreator built with a byte kind.
 */
package unnamed;

import android.media.session.MediaSession;
import android.os.Parcel;
import android.os.Parcelable;

public final class MediaSessionHolder implements Parcelable
{
    public static final Parcelable.Creator<MediaSessionHolder> CREATOR = new ParcelCreator((byte) 26);

    /**
     * The wrapped token.
     */
    public final MediaSession.Token token;

    public final Object lock = new Object();

    /**
     * Not final, so the controller can be replaced after construction.
     */
    public SessionController controller;

    public SessionCallback callback;

    public MediaSessionHolder(final MediaSession.Token token, final SessionControllerImpl controller) {
        this.token = token;
        this.controller = controller;
        callback = null;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (!(o instanceof MediaSessionHolder))
        {
            return false;
        }

        final MediaSessionHolder other = (MediaSessionHolder) o;

        // Holders with equal tokens are equal whatever their controller or callback; the token
        // must be non-null here.
        return token.equals(other.token);
    }

    @Override
    public final int hashCode()
    {
        return token.hashCode();
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags)
    {
        // Only the token enters the parcel; controller, callback and lock are not carried across.
        dest.writeParcelable(token, flags);
    }
}
