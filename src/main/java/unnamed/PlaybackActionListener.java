/*
 * Carries out one playback command against a host's session, with the id chosen at construction
 * selecting which. Most ids first call ensureActive on the session, then forward to its current
 * item: prepare, play, pause, fast-forward, rewind, stop, skip next or skip previous. Id 0 hands
 * the pending command to the session, and id 6 wraps it in a task attached to an already-completed
 * future. Id 9 and the default run the item's execute when it supports 1.
 */
package unnamed;

import android.os.Bundle;

public final class PlaybackActionListener implements ScaleTransform {

    public final ScaleHost controller;
    public final byte id;

    public PlaybackActionListener(ScaleHost controller, byte b) {
        this.id = b;
        this.controller = controller;
    }

    /**
     * The request is not stored; this constructor always builds an id 1 listener.
     */
    public PlaybackActionListener(ScaleHost controller, PlaybackRequest request) {
        this.id = (byte) 1;
        this.controller = controller;
    }

    /**
     * Session info and bundle are not stored; this constructor always builds an id 0 listener.
     */
    public PlaybackActionListener(ScaleHost controller, SessionInfo info, Bundle bundle) {
        this.id = (byte) 0;
        this.controller = controller;
    }

    @Override
    public final void onPlaybackCommand(ControllerInfo pendingCommand) {
        switch (this.id) {
            case 0:
                // Passes the command on without calling ensureActive first.
                PlaybackSession session = controller.session;
                session.handleCommand(pendingCommand);
                break;
            case 1:
                PlaybackSession session2 = controller.session;
                session2.ensureActive();
                PlayerItem item = session2.currentItem;
                // Dispatches only when the current item has a source; with no source, nothing is
                // dispatched.
                if (item.getSource() != null) {
                    session2.dispatchCommand(pendingCommand);
                    FutureFactory.immediateFuture(new PlaybackError(-6));
                } break;
            case 2:
                PlaybackSession session3 = controller.session;
                session3.ensureActive();
                PlayerItem currentItem = session3.currentItem;
                // Cases 2 to 11, apart from 6 and 9, use currentItem without a null check, so they
                // require a current item to exist.
                currentItem.prepare();
                break;
            case 3:
                PlaybackSession session4 = controller.session;
                session4.ensureActive();
                PlayerItem currentItem2 = session4.currentItem;
                currentItem2.play();
                break;
            case 4:
                PlaybackSession session5 = controller.session;
                session5.ensureActive();
                PlayerItem currentItem3 = session5.currentItem;
                currentItem3.pause();
                break;
            case 5:
                PlaybackSession session6 = controller.session;
                session6.ensureActive();
                PlayerItem currentItem4 = session6.currentItem;
                currentItem4.fastForward();
                break;
            case 6:
                PlaybackSession commandSession = controller.session;
                // The future is already complete with TRUE, so the attached runnable waits on no
                // other work; errorHandler is the listener's second argument, and this case skips
                // ensureActive.
                ResultFuture immediateFuture = FutureFactory.immediateFuture(Boolean.TRUE);
                CommandTask command = new CommandTask(commandSession, pendingCommand, true);
                ErrorHandler errorHandler = new ErrorHandler(commandSession, (byte) 1);
                immediateFuture.addListener(new SnoozeRunnable(immediateFuture, command, (byte) 0), errorHandler);
                break;
            case 7:
                PlaybackSession session7 = this.controller.session;
                session7.ensureActive();
                PlayerItem currentItem5 = session7.currentItem;
                currentItem5.rewind();
                break;
            case 8:
                PlaybackSession session8 = controller.session;
                session8.ensureActive();
                PlayerItem currentItem6 = session8.currentItem;
                currentItem6.stop();
                break;
            case 9:
                PlaybackSession session9 = controller.session;
                session9.ensureActive();
                PlayerItem item9 = session9.currentItem;
                // A policy match clears the item instead of executing it; otherwise execution
                // needs a non-null item that supports 1.
                if (ArrayUtil.matches(item9, session9.policy)) {
                    ArrayUtil.clear(item9);
                } else if (item9 != null && item9.supports(1)) { item9.execute(); } break;
            case 10:
                PlaybackSession session10 = controller.session;
                session10.ensureActive();
                PlayerItem currentItem7 = session10.currentItem;
                currentItem7.skipToNext();
                break;
            case 11:
                PlaybackSession session11 = controller.session;
                session11.ensureActive();
                PlayerItem currentItem8 = session11.currentItem;
                currentItem8.skipToPrevious();
                break;
            default:
                PlaybackSession session1 = controller.session;
                session1.ensureActive();
                PlayerItem defaultItem = session1.currentItem;
                String str = ArrayUtil.TAG;
                if (defaultItem != null && defaultItem.supports(1)) { defaultItem.execute(); } break;
        }
    }
}
