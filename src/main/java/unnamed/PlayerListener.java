package unnamed;

/** Told about changes of the player's state. */
public interface PlayerListener {
    void onPlayWhenReadyChanged(boolean playWhenReady);
}
