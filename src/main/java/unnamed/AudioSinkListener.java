package unnamed;

/** Told when an audio track that was released in the background is gone. */
public interface AudioSinkListener {
    void onAudioTrackReleased();
}
