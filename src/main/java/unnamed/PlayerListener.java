package unnamed;

/** Told about changes of the player's state. */
public interface PlayerListener {
    void onPlayWhenReadyChanged(boolean playWhenReady);

    // an event of the player by its type, e.g. 0 the timeline changed, 11 the position jumped
    void onEvent(EventData event);
}
