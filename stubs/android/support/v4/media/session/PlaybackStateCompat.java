// A stand-in for android.support.v4.media.session.PlaybackStateCompat: the state and action bits
// that the callers read.
package android.support.v4.media.session;

public final class PlaybackStateCompat {
    public static final long ACTION_PAUSE = 2L;
    public static final long ACTION_PLAY = 4L;
    public static final long ACTION_PLAY_PAUSE = 512L;
    public static final int STATE_PLAYING = 3;

    public int mState;
    public long mActions;
}
