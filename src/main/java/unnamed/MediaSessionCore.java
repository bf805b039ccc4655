package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import java.util.HashSet;

/** A media session around a player: its controllers, their stubs and the session's thread. */
public final class MediaSessionCore {
    public final Handler mainHandler;
    public final WrappedPlayer playerWrapper;
    public final SessionStub stub = new SessionStub(this);
    public final SessionStub legacyStub = new SessionStub(this);
    public final HashSet<ControllerHandle> controllers = new HashSet<>();
    public PlayerListener playerListener;
    public boolean released;

    public MediaSessionCore(PlayerState player, Looper looper) {
        this.mainHandler = new Handler(looper);
        this.playerWrapper = new WrappedPlayer(player, looper);
    }

    public final boolean hasController(ControllerHandle controller) {
        return controllers.contains(controller);
    }

    public final boolean isReleased() {
        return released;
    }

    public final void verifyThread() {
        if (Looper.myLooper() != mainHandler.getLooper()) {
            throw new IllegalStateException("Session is accessed on the wrong thread.");
        }
    }

    /** Plays or pauses for the play and pause keys; returns whether the key was handled. */
    public final boolean handleMediaButton(KeyEvent keyEvent, boolean fromNotification, boolean doubleTap) {
        PlayerState player = playerWrapper.player;
        switch (keyEvent.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                player.setPlayWhenReady(true);
                return true;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                player.setPlayWhenReady(false);
                return true;
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                player.setPlayWhenReady(!player.playWhenReady);
                return true;
            default:
                return false;
        }
    }
}
