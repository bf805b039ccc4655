package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Delivers the delayed single tap of a media button: when no second tap came within the double-tap
 * timeout, message 1 toggles play and pause.
 */
public final class CallbackHandler extends Handler {
    public final MediaButtonCallback callback;
    public final byte type;

    public CallbackHandler(MediaButtonCallback callback, Looper looper, byte type) {
        super(looper);
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            return;
        }
        Object holder;
        synchronized (this.callback.lock) {
            holder = this.callback.controller.get();
        }
        if (holder instanceof MediaSessionHolder2) {
            this.callback.onPlayPauseFromSession((MediaSessionHolder2) holder, this);
        } else if (holder instanceof PlaybackHolder) {
            this.callback.onPlayPauseFromState((PlaybackHolder) holder, this);
        }
    }
}
