package unnamed;

/** The controller a session command comes from. */
public final class ControllerInfo {
}
