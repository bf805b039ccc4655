/*
 * Mutable per-session playback record (timestamp, frame count, state) tied to one owner and
 * config, starting in state INITIAL.
 */
package unnamed;

public final class PlaybackSession {
    public long timestamp;
    public int frameCount;
    public PlaybackState2 state;
    public final CastMediaRouter owner;
    public final ChangeObserver config;

    public PlaybackSession(CastMediaRouter owner, ChangeObserver config) {
        this.owner = owner;
        this.config = config;
        this.state = PlaybackState2.INITIAL;
    }
}
