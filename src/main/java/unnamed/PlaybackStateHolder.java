package unnamed;

import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * A playback state; the platform form is built once and cached in cachedState.
 */
public final class PlaybackStateHolder {
    public int state;
    public long position;
    public float speed;
    public long updateTime;
    public long bufferedPosition;
    public long actions;
    public CharSequence errorMessage;
    public final List<CustomActionHolder> customActions = new ArrayList<>();
    public long activeQueueId = -1L;
    public Bundle extras;
    public PlaybackState cachedState;
}
