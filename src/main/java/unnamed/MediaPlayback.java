package unnamed;

/** Starts playing the media item it was asked for. */
public interface MediaPlayback {
    void playFromMediaId();
}
