package unnamed;

/**
 * A listener for the events of one player component; it hands them on to its player, core.
 */
public final class AppComponent {
    public final PlayerState core;

    public AppComponent(PlayerState core) {
        this.core = core;
    }
}
