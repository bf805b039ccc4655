package unnamed;

import android.view.KeyEvent;

/** Holds a media button event until the session can handle it. */
public final class MediaButtonHandler {
    public final MediaSessionCore session;
    public KeyEvent pendingEvent;

    public MediaButtonHandler(MediaSessionCore session) {
        this.session = session;
    }
}
