package unnamed;

/** Runs a command of a controller on a media session; the answer is the command's result. */
public interface ControllerCommand {
    Object resume(MediaSessionImpl session, ControllerInfo controller, int sequence);
}
