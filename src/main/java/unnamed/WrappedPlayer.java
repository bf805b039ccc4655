package unnamed;

import android.os.Looper;

import java.util.IdentityHashMap;

/**
 * The player as a session sees it. Listeners given to the session are wrapped before they reach
 * the player; listenerMap maps each to its wrapper.
 */
public final class WrappedPlayer {
    public final PlayerState player;
    public final Looper looper;
    public final IdentityHashMap<PlayerListener, PlayerListener> listenerMap = new IdentityHashMap<>();

    public WrappedPlayer(PlayerState player, Looper looper) {
        this.player = player;
        this.looper = looper;
    }

    public final void checkThread() {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }
}
