package unnamed;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Bundle;

/**
 * From API 29 the platform session takes the session info bundle.
 */
public class MediaSessionHolder29 extends MediaSessionHolder28 {
    public MediaSessionHolder29(Context context, String tag, Bundle extras) {
        super(context, tag, extras);
    }

    @Override
    public MediaSession createMediaSession(Context context, String title, Bundle bundle) {
        return new MediaSession(context, title, bundle);
    }
}
