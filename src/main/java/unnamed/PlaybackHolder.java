package unnamed;

import android.support.v4.media.session.PlaybackStateCompat;

/**
 * A session as seen through the compat playback state.
 */
public final class PlaybackHolder {
    public PlaybackStateCompat state;
    public PlaybackController controller;

    public final PlaybackController getController() {
        return this.controller;
    }
}
