package unnamed;

/** The route the media router plays to now, if any. */
public final class RouteSelection {
    public ActiveRoute selected;

    public final ActiveRoute current() {
        return selected;
    }
}
