package unnamed;

/** A controller as the session's callers name it. */
public final class ControllerHandle {
    public final ControllerRecord controller;

    public ControllerHandle(ControllerRecord controller) {
        this.controller = controller;
    }
}
