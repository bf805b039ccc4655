package unnamed;

/** One command a controller sends to the player. */
public interface PlayerAction {
    void run(PlayerState player);
}
