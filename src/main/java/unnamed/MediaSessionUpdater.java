/*
 * Runs one of three session tasks selected by kind. Kind 0 only checks that the session is
 * non-null. Kind 1 returns at once for a released session; otherwise it takes a fresh player
 * snapshot. If no message 1 is queued and the position matches the previous snapshot, it pushes
 * that snapshot to each controller and the legacy callback, then reschedules. Any other kind just
 * reschedules.
 */
package unnamed;

import android.os.RemoteException;

public final class MediaSessionUpdater implements Runnable {
    public final MediaSessionCore session;
    public final byte kind;

    public MediaSessionUpdater(MediaSessionCore mediaSessionCore, byte kind) {
        this.kind = kind;
        this.session = mediaSessionCore;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        MediaSessionCore session = this.session;
        switch (kind) {
            case 0:
                // getClass throws NullPointerException for a null session; nothing else runs.
                session.getClass();
                return;
            case 1:
                Object obj = session.lock;
                // Only the released check holds the lock; snapshot and dispatch run outside it,
                // and a released session returns without rescheduling.
                synchronized (obj) {
                    if (session.released) {
                        return;
                    }
                }
                PlayerSnapshot current = session.playerWrapper.createSnapshot();
                // A pending message 1 on the application handler skips the comparison and
                // dispatch, but scheduleUpdate below still runs.
                if (!session.applicationHandler.hasMessages(1)) {
                    PlayerSnapshot previous = session.previousState.snapshot;
                    PositionSnapshot position = current.position;
                    int itemIndex = position.itemIndex;
                    PositionSnapshot previousPosition = previous.position;
                    // Controllers are only notified while the playback position is unchanged
                    if (itemIndex == previousPosition.itemIndex && position.periodIndex == previousPosition.periodIndex && position.groupIndex == previousPosition.groupIndex && position.indexInGroup == previousPosition.indexInGroup) {
                        ControllerManager controllerManager = session.sessionStub.controllerManager;
                        ReadOnlyList controllers = controllerManager.getControllers();
                        for (int index = 0; index < controllers.size(); index++) {
                            ControllerHandle controller = (ControllerHandle) controllers.get(index);
                            controllerManager.ensureReady();
                            ControllerRecord record = (ControllerRecord) ((KeyValueMap) controllerManager.records).get(controller);
                            // Each controller gets the snapshot with flags from hasCommand for
                            // commands 16 and 17.
                            session.dispatchToController(controller, new SnapshotDispatch(current, controllerManager.hasCommand(controller, 16), controllerManager.hasCommand(controller, 17), controller));
                        }
                        try {
                            // A RemoteException from the legacy callback is only logged, so the
                            // reschedule below still happens.
                            session.legacyStub.callback.onPlayerInfoChanged(0, current, true, true, 0);
                        } catch (RemoteException e) {
                            LogHelper.report("Exception in using media1 API", e);
                        }
                    }
                }
                session.scheduleUpdate();
                return;
            default:
                session.scheduleUpdate();
                return;
        }
    }
}
