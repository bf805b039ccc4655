package unnamed;

import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

/** Feeds the media session's metadata and playback state into the media-control view model. */
public final class MediaControlCallback extends MediaController.Callback {
    public final MediaControlNotification model;
    public final Context context;

    public MediaControlCallback(MediaControlNotification model, Context context) {
        this.model = model;
        this.context = context;
    }

    @Override
    public void onMetadataChanged(MediaMetadata metadata) {
        model.updateMetadata(context, metadata);
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
        model.playbackState.setValue(state);
    }
}
