/*
 * Message bound to a player, a target and a looper that is handed to the player's handler once. If
 * the player is released or its playback thread has stopped, the message is completed instead.
 */
package unnamed;

import android.os.Looper;

public final class PlayerMessage {
    public final PlayerCore player;
    public short messageType;
    public boolean markAsProcessedWithLegacyMethod;
    public Object payload;
    public final MessageTarget target;
    public final Looper looper;

    public PlayerMessage(PlayerCore playerCore, MessageTarget messageTarget, Timeline timeline, int defaultMediaItemIndex, Looper looper) {
        this.player = playerCore;
        this.target = messageTarget;
        this.looper = looper;
    }

    /**
     * Wakes every thread waiting on this message's monitor. The delivered flag is accepted but not
     * read.
     */
    public final synchronized void markProcessed(boolean isDelivered) {
        notifyAll();
    }

    public final void send() {
        // The flag is checked and then set, so a second send on the same message fails the state
        // check.
        ArrayChecks.checkState(!this.markAsProcessedWithLegacyMethod);
        this.markAsProcessedWithLegacyMethod = true;
        PlayerCore playerCore = this.player;
        if (playerCore.released || !playerCore.playbackLooper.getThread().isAlive()) {
            MediaLog.warn("Ignoring messages sent after release.");
            markProcessed(false);
        } else {
            // Posts message code 14 with this message as its object to the player's handler for
            // delivery.
            playerCore.handler.obtainMessage(14, this).sendToTarget();
        }
    }
}
