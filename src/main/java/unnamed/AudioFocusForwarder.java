/*
 * Receives audio focus changes and, for each one, builds a FocusChangeRunnable holding this
 * forwarder and the focus value, then hands it to MediaUtil.runOnHandler with a handler on the
 * caller's looper.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;

/**
 * An OnAudioFocusChangeListener that posts listener calls onto a handler.
 */
public final class AudioFocusForwarder implements AudioManager.OnAudioFocusChangeListener {
  public final AudioManager.OnAudioFocusChangeListener focusListener;
  public final Handler handler;

  public AudioFocusForwarder(
      AudioManager.OnAudioFocusChangeListener focusListener, Handler handler) {
    this.focusListener = focusListener;
    // A new Handler is made on the given handler's looper with no callback, so only the looper is
    // taken from the argument and not its callback.
    this.handler = new Handler(handler.getLooper(), null);
  }

  @Override
  public void onAudioFocusChange(int focusChange) {
    FocusChangeRunnable runnable = new FocusChangeRunnable(this, focusChange, (byte) 0);
    MediaUtil.runOnHandler(handler, runnable);
  }
}
