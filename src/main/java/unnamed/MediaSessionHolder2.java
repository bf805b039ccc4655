/*
 * Wraps a platform MediaSession that handles media buttons and transport controls. The constructor
 * builds the session, then a SessionCallback bound to this holder, then a token from the session's
 * token plus that callback, so the session must exist before the other two. The current controller
 * can be swapped from any thread through the accessors guarded by controllerLock. Playback state,
 * metadata, queue and repeat/shuffle modes are plain fields with no locking.
 */
package unnamed;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import java.util.ArrayList;

public class MediaSessionHolder2 {
    public PlaybackStateHolder playbackState;
    public MetadataHolder metadata;
    public ArrayList queueItems;
    public byte repeatMode;
    public int shuffleMode;
    public final Object controllerLock = new Object();
    public final RemoteCallbackList callbacks = new RemoteCallbackList<>();
    public final MediaSession session;
    public final MediaSessionHolder token;
    public final SessionCallback callback;
    public final Bundle extras;

    public MediaButtonCallback queue;
    public MediaController2 controller;

    /**
     * Called from the constructor, so an override runs before this object's final fields are
     * assigned. The bundle is not passed to the platform session.
     */
    public MediaSession createMediaSession(Context context, String title, Bundle bundle) {
        return new MediaSession(context, title);
    }

    public MediaSessionHolder2(Context context, String title, Bundle bundle) {
        this.session = createMediaSession(context, title, bundle);
        this.callback = new SessionCallback(this);
        this.token = new MediaSessionHolder(this.session.getSessionToken(), this.callback);
        this.extras = bundle;

        this.session.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS | MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
    }

    public MediaController2 getController() {
        synchronized(controllerLock) {
            return controller;
        }
    }

    public void setController(MediaController2 controller) {
        synchronized(controllerLock) {
            this.controller = controller;
        }
    }
}
