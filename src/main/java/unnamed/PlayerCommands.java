package unnamed;

/** Carries out controller commands on the session's player. */
public final class PlayerCommands {

    public static void handle(WrappedPlayer wrapper, PlayerAction action) {
        wrapper.checkThread();
        action.run(wrapper.player);
    }
}
