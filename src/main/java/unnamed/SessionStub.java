package unnamed;

import java.util.HashSet;

/** The binder side of a media session: where controllers' commands come in. */
public final class SessionStub {
    public final MediaSessionCore session;
    public final HashSet<ControllerRecord> connected = new HashSet<>();

    public SessionStub(MediaSessionCore session) {
        this.session = session;
    }

    public final void release() {
        connected.clear();
    }

    /** Runs the task on the session's thread if the controller may send this player command. */
    public final void dispatchCommand(int command, StubTask task, ControllerRecord controller, boolean fromMediaButton) {
        if (!controller.allowedCommands.contains(command)) {
            return;
        }
        ArrayUtil.postOrRun(session.mainHandler, task);
    }
}
