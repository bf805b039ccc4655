/*
 * Runs an action on target chosen by kind; only kind 9 acts, flipping the session player's
 * play-when-ready flag, and any other kind returns without effect.
 */
package unnamed;

public final class StubTask implements Runnable {

    public final byte kind;
    public final Object target;

    public StubTask(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 9: {
                // A media button from an unknown controller toggles play and pause.
                PlayerState player = ((SessionStub) this.target).session.playerWrapper.player;
                player.setPlayWhenReady(!player.playWhenReady);
                return;
            }
        }
    }
}
