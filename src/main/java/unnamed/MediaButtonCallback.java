/*
 * Base callback for media session events that adds double-tap handling for headset and play/pause
 * keys on releases older than Android 8.1. onMediaButtonEvent reads the session holder and handler
 * under lock and arms a pending tap on the first press. A second press turns that tap into
 * skip-to-next; otherwise onPlayPauseFromState or onPlayPauseFromSession resolves it as play or
 * pause. The awaitingSecondTap flag and handler message 1 are the shared state, and every path
 * that resolves a tap clears both. The id decides which holder type the controller reference is
 * read as; the other event hooks do nothing here.
 */
package unnamed;

import android.content.Intent;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.ref.WeakReference;

public abstract class MediaButtonCallback {

    public final byte id;

    /**
     * Both branches set up the same state and differ only in the byte given to the session
     * callback. The controller reference starts empty, so button events are declined until a
     * holder is set.
     */
    public MediaButtonCallback(byte id) {
        this.id = id;
        switch (id) {
            case 1:
                lock = new Object();
                sessionCallback = new MediaSessionCallback(this, (byte) 1);
                controller = new WeakReference(null);
                break;
            default:
                lock = new Object();
                sessionCallback = new MediaSessionCallback(this, (byte) 0);
                controller = new WeakReference(null);
                break;
        }
    }

    /**
     * True from a first play/pause press until a second press, a held key, another key, or the
     * delayed message 1 settles it.
     */
    public boolean awaitingSecondTap;
    /**
     * Weak, so this callback does not keep the session holder alive; it is read only while holding
     * lock.
     */
    public WeakReference controller;
    public Handler handler;
    public final Object lock;
    public final MediaSession.Callback sessionCallback;

    private void prepareInternal() {
    }

    private void fastForwardInternal() {
    }

    private void playInternal() {
    }

    private void pauseInternal() {
    }

    private void stopInternal() {
    }

    private void skipToNextInternal() {
    }

    private void skipToPreviousInternal() {
    }

    private void seekToInternal(long position) {
    }

    private void seekInternal(long position) {
    }

    private void rewindInternal() {
    }


    /**
     * Resolves a pending single tap as play or pause from the compat playback state, and does
     * nothing unless a tap is pending. For example, state PLAYING with ACTION_PAUSE set calls
     * onPause, while PLAYING with neither pause bit set calls no hook.
     */
    public final void onPlayPauseFromState(PlaybackHolder holder, Handler handler) {
        if(!awaitingSecondTap) return;
        awaitingSecondTap = false;
        // Drops the queued timeout message so the same tap is not resolved twice.
        handler.removeMessages(1);
        PlaybackStateCompat state = holder.state;
        // A missing state counts as no actions and not playing, so no hook is called.
        long actions = state == null ? 0L : state.mActions;
        boolean isPlaying = state != null && state.mState == PlaybackStateCompat.STATE_PLAYING;
        boolean canPlay = (actions & (PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PLAY)) != 0;
        boolean canPause = (actions &
                    (PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PAUSE)) != 0;
        if (isPlaying && canPause) {
            onPause();
        } else if (!isPlaying && canPlay) {
            onPlay();
        }
    }

    public void onAddQueueItem(MediaItemInfo mediaItemDescription) {}

    public void onAddQueueItemAt(MediaItemInfo mediaItemDescription, int index) {}

    public void onCommand(String command, Bundle bundle, ResultReceiver resultReceiver) {}

    public void onCustomAction(String action) {
    }

    public void onSendCustomAction(String action, Bundle bundle) {
    }

    public void onFastForward() {
    }

    /**
     * Returns true only when a headset or play/pause key-down is consumed. Other keys, key-ups, a
     * missing key extra, a missing holder or handler, and releases at Android 8.1 or later all
     * return false.
     */
    public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
        switch (this.id) {
            case 0:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                    MediaSessionHolder2 sessionHolder;
                    Handler sessionHandler;
                    // Copies controller and handler together under lock so both come from the same
                    // moment.
                    synchronized (this.lock) {
                        sessionHolder = (MediaSessionHolder2) this.controller.get();
                        // The cast requires the stored handler to be a CallbackHandler.
                        sessionHandler = (CallbackHandler) this.handler;
                    }
                    if (sessionHolder != null && sessionHandler != null) {
                        KeyEvent keyEvent =
                                (KeyEvent) mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                        if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                            SessionController sessionController = sessionHolder.getController();

                            int keyCode = keyEvent.getKeyCode();
                            if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                                    || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                                // Repeat count 0 is a fresh press. A nonzero count means the key
                                // is held, which resolves any pending tap as play/pause.
                                if (keyEvent.getRepeatCount() == 0) {
                                    // A second press inside the double-tap window becomes
                                    // skip-to-next, but only if the state advertises that action;
                                    // otherwise the press is swallowed.
                                    if (this.awaitingSecondTap) {
                                        sessionHandler.removeMessages(1);
                                        this.awaitingSecondTap = false;
                                        PlaybackStateHolder playbackState = sessionHolder.playbackState;
                                        long actions = playbackState == null ? 0L : playbackState.actions;
                                        if ((PlaybackState.ACTION_SKIP_TO_NEXT & actions) != 0) {
                                            onSkipToNext();
                                        }
                                    } else {
                                        this.awaitingSecondTap = true;
                                        // Arms the double-tap window: message 1 carries the
                                        // controller and is delivered after the system double-tap
                                        // timeout unless the next press cancels it.
                                        sessionHandler.sendMessageDelayed(sessionHandler.obtainMessage(1, sessionController), ViewConfiguration.getDoubleTapTimeout());
                                    }
                                } else {
                                    onPlayPauseFromSession(sessionHolder, sessionHandler);
                                }
                                return true;
                            } else {
                                // A different key first settles any pending tap, then returns
                                // false so the key is handled elsewhere.
                                onPlayPauseFromSession(sessionHolder, sessionHandler);
                                return false;
                            }
                        }
                        return false;
                    } else {
                        return false;
                    }
                }
                return false;
            default:
        // Same flow as the id 0 branch, but reads a PlaybackHolder with a compat playback state
        // and resolves pending taps through onPlayPauseFromState.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            PlaybackHolder holder;
            Handler handler;
            synchronized (this.lock) {
                holder = (PlaybackHolder) this.controller.get();
                handler = (CallbackHandler) this.handler;
            }
            if (holder != null && handler != null) {
                KeyEvent keyEvent =
                        (KeyEvent) mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    PlaybackController mediaController = holder.getController();

                    int keyCode = keyEvent.getKeyCode();
                    if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                            || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                        if (keyEvent.getRepeatCount() == 0) {
                            if (this.awaitingSecondTap) {
                                handler.removeMessages(1);
                                this.awaitingSecondTap = false;
                                PlaybackStateCompat playbackState = holder.state;
                                long actions = playbackState == null ? 0L : playbackState.mActions;
                                if ((PlaybackState.ACTION_SKIP_TO_NEXT & actions) != 0) {
                                    onSkipToNext();
                                }
                            } else {
                                this.awaitingSecondTap = true;
                                handler.sendMessageDelayed(handler.obtainMessage(1, mediaController), ViewConfiguration.getDoubleTapTimeout());
                            }
                        } else {
                            onPlayPauseFromState(holder, handler);
                        }
                        return true;
                    } else {
                        onPlayPauseFromState(holder, handler);
                        return false;
                    }
                }
                return false;
            } else {
                return false;
            }
        }
        return false; }
    }

    /**
     * The base play, pause and skip hooks do nothing for either id, so a resolved tap only has an
     * effect if a subclass overrides them.
     */
    public void onPause() { switch (this.id) {case 0: break;default: break;}
    }

    /**
     * Counterpart of onPlayPauseFromState for the id 0 holder: it reads state and actions from a
     * PlaybackStateHolder and applies the same rules.
     */
    public final void onPlayPauseFromSession(MediaSessionHolder2 holder, Handler handler) {
        if(!awaitingSecondTap) return;
        awaitingSecondTap = false;
        handler.removeMessages(1);
        PlaybackStateHolder playbackState = holder.playbackState;
        long actions = playbackState == null ? 0L : playbackState.actions;
        boolean isPlaying =
                playbackState != null
                        && playbackState.state
                        == PlaybackStateCompat.STATE_PLAYING;
        boolean canPlay = (actions & (PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PLAY)) != 0;
        boolean canPause = (actions &  (PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PAUSE)) != 0;
        if (isPlaying && canPause) {
            onPause();
        } else if (!isPlaying && canPlay) {
            onPlay();
        }
    }

    public void onPlay() { switch (this.id) {case 0: break;default: break;}
    }

    public void onPlayFromSearch(String query, Bundle bundle) {}

    public void onPlayFromMediaId(String mediaId, Bundle bundle) {}

    public void onPlayFromUri(Uri uri, Bundle bundle) {}

    public void onPrepare() {
    }

    public void onPrepareFromMediaId(String mediaId, Bundle bundle) {
    }

    public void onPrepareFromSearch(String query, Bundle bundle) {
    }

    public void onPrepareFromUri(Uri uri, Bundle bundle) {
    }

    public void onRemoveQueueItem(MediaItemInfo mediaItemDescription) {
    }

    public void onRewind() {
    }

    public void onSeekTo(long position) {
    }

    public void onSetPlaybackSpeed(float speed) {
    }

    public void onSetRating(RatingValue rating) {
    }

    public void onRatingChanged(RatingValue rating) {
    }

    public void onSetRepeatMode(int repeatMode) {
    }

    public void onSetShuffleMode(int shuffleMode) {
    }

    public void onSkipToNext() { switch (this.id) {case 0: break;default: break;}
    }

    public void onSkipToPrevious() { switch (this.id) {case 0: break;default: break;}
    }

    public void onSkipToQueueItemById(long queueId) { switch (this.id) {case 0: break;default:break;}
    }

    public void onStop() {
    }
}
