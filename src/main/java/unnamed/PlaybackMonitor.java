package unnamed;

/** Told when the state of a playback changed. */
public interface PlaybackMonitor {
    void onPlaybackStateChanged();
}
