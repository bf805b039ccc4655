package unnamed;

/** The media router's selected route and the controller of that route. */
public final class RouterState {
    public final RouteSelection selectionHolder = new RouteSelection();
    public RouteController controller;

    /** Asks the selected route's controller for its current members. */
    public final void updateSelection() {
        if (controller != null) {
            controller.onUpdate();
        }
    }
}
