package unnamed;

import android.content.Intent;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Bundle;

/**
 * The platform session callback; it hands each command to the owning MediaButtonCallback.
 */
public final class MediaSessionCallback extends MediaSession.Callback {
    public final MediaButtonCallback owner;
    public final byte type;

    public MediaSessionCallback(MediaButtonCallback owner, byte type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
        return this.owner.onMediaButtonEvent(mediaButtonIntent) || super.onMediaButtonEvent(mediaButtonIntent);
    }

    @Override
    public void onPlay() {
        this.owner.onPlay();
    }

    @Override
    public void onPlayFromMediaId(String mediaId, Bundle extras) {
        this.owner.onPlayFromMediaId(mediaId, extras);
    }

    @Override
    public void onPlayFromUri(Uri uri, Bundle extras) {
        this.owner.onPlayFromUri(uri, extras);
    }

    @Override
    public void onPause() {
        this.owner.onPause();
    }

    @Override
    public void onStop() {
        this.owner.onStop();
    }

    @Override
    public void onSkipToNext() {
        this.owner.onSkipToNext();
    }

    @Override
    public void onSkipToPrevious() {
        this.owner.onSkipToPrevious();
    }

    @Override
    public void onSeekTo(long position) {
        this.owner.onSeekTo(position);
    }

    @Override
    public void onCustomAction(String action, Bundle extras) {
        this.owner.onCustomAction(action);
    }
}
