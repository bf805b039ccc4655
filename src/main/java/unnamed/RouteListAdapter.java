package unnamed;

/** The route list of the cast dialog. */
public final class RouteListAdapter {
    public final DismissableDialog dialog;

    public RouteListAdapter(DismissableDialog dialog) {
        this.dialog = dialog;
    }
}
