/*
 * Handles messages in one of two roles chosen by constructor. Type 0 serves a KeySession: it runs
 * a provisioning request (what 1) or a license request (what 2) through the session callback, may
 * schedule a retry after a failure, and sends the response or the exception, paired with the
 * request, to the session's responseHandler. Type 1 passes media controller messages to a
 * MediaControllerCallback according to their what code. In type 0, released is read under this
 * handler's lock; once set, no retries are scheduled and no responses are sent.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Pair;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public final class PlaybackMessageHandler extends Handler {
    public final byte type;
    public final Object target;
    public boolean released;

    public PlaybackMessageHandler(MediaControllerCallback controllerCallback, Looper looper) {
        super(looper);
        type = (byte) 1;
        this.target = controllerCallback;
        this.released = false;
    }

    public PlaybackMessageHandler(KeySession session, Looper looper) {
        super(looper);
        type = (byte) 0;
        this.target = session;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (type) {
            case 0:
                // message.obj carries the RequestTask: the request itself, its taskId, its start
                // time and its retry bookkeeping.
                RequestTask task = (RequestTask) message.obj;

                Object e;

                try {
                    int i = message.what;

                    // Any other what code throws a RuntimeException, which the generic catch below
                    // turns into the delivered result.
                    if (i == 1) {
                        e = ((KeySession) this.target).callback.executeProvisioning((ProvisioningRequest) task.request);
                    } else if (i != 2) {
                        throw new RuntimeException();
                    } else {
                        KeySession owner = (KeySession) this.target;
                        e = owner.callback.executeLicenseRequest(owner.scheme, (LicenseRequest) task.request);

                        // A license response with load info is reported to the listener under the
                        // session lock, tagged with the taskId and the time elapsed since the task
                        // started.
                        synchronized (((KeySession) this.target).lock) {
                            EventRelay relay = ((KeySession) this.target).listener;

                            if (relay != null) {
                                LoadInfo loadInfo = ((LicenseResponse) e).loadInfo;
                                if (loadInfo != null) {
                                    LoadInfoBuilder builder = loadInfo.buildUpon();
                                    builder.taskId = task.taskId;
                                    builder.durationMs = SystemClock.elapsedRealtime() - task.startTimeMs;
                                    ((LoadListener) relay.target).onLoad(new LoadInfo(builder));
                                }
                            }
                        }
                    }

                } catch (LicenseRequestException requestError) {
                    // The exception is the result delivered below, unless a retry is scheduled and
                    // this call returns first.
                    e = requestError;
                    RequestTask failedTask = (RequestTask) message.obj;
                    if (failedTask.allowRetry) {
                        // errorCount counts failures of this task; retries are considered only
                        // while it is 3 or less.
                        int numError = ++failedTask.errorCount;

                        ((KeySession) this.target).retryPolicy.getClass();

                        if (numError <= 3) {
                            LoadInfoBuilder loadInfoBuilder = new LoadInfoBuilder(
                                    failedTask.taskId,
                                    requestError.source,
                                    SystemClock.elapsedRealtime()
                            );

                            loadInfoBuilder.redirectUri = requestError.redirectUri;
                            loadInfoBuilder.responseHeaders = requestError.responseHeaders;
                            loadInfoBuilder.byteCount = requestError.byteCount;
                            loadInfoBuilder.durationMs = SystemClock.elapsedRealtime() - failedTask.startTimeMs;
                            LoadInfo mediaLoadData = new LoadInfo(loadInfoBuilder);

                            // An IOException cause is kept as is; any other cause is wrapped so
                            // the chain walk below always starts from a non-null throwable.
                            Throwable th = requestError.getCause() instanceof IOException
                                    ? (IOException) requestError.getCause()
                                    : new UnexpectedRequestException(requestError.getCause());

                            RetryPolicy policy = ((KeySession) this.target).retryPolicy;
                            int errorCount = failedTask.errorCount;
                            policy.getClass();

                            // Walk the cause chain; a non-retryable cause disables the retry delay.
                            while (true) {
                                long retryDelayMs;
                                if (th != null) {
                                    // Stops on malformed data, file-not-found, loader failures,
                                    // no-retry failures and DataReadException with reason 2008.
                                    // Any other throwable moves on to its cause.
                                    if (!(th instanceof MalformedDataException) && !(th instanceof FileNotFoundException) && !(th instanceof LoaderFailure) && !(th instanceof NoRetryFailure) && (!(th instanceof DataReadException) || ((DataReadException) th).reason != 2008)) {
                                        th = th.getCause();
                                        continue;
                                    }
                                    retryDelayMs = -9223372036854775807L;
                                } else {
                                    // Reached once the chain ends with no stopping cause. The
                                    // delay grows with failures: count 1 gives 0 ms, 2 gives 1000
                                    // ms, 3 gives 2000 ms, capped at 5000 ms.
                                    retryDelayMs = Math.min((errorCount - 1) * 1000, 5000);
                                }

                                // The unset marker means no retry, so control falls through and
                                // the exception is delivered.
                                if (retryDelayMs != -9223372036854775807L) {
                                    synchronized (((KeySession) this.target).lock) {
                                        EventRelay relay = ((KeySession) this.target).listener;
                                        if (relay != null) {
                                            ((LoadListener) relay.target).onLoad(mediaLoadData);
                                        }
                                    }

                                    synchronized (this) {
                                        if (!this.released) {
                                            // Message.obtain(message) sends a copy because the
                                            // looper recycles the handled message. Returning here
                                            // means the error is not delivered for this attempt.
                                            sendMessageDelayed(Message.obtain(message), retryDelayMs);
                                            return;
                                        }
                                    }
                                }
                                break;
                            }
                        }
                    }
                } catch (Exception e2) {
                    e = e2;
                    // Unexpected exceptions are logged and delivered as the result with no retry.
                    MediaLog.logError("Key/provisioning request produced an unexpected exception. Not retrying.", e2);
                }

                RetryPolicy retryPolicy = ((KeySession) this.target).retryPolicy;
                long taskId = task.taskId;
                retryPolicy.getClass();

                // The response keeps the original what code so the receiver can tell provisioning
                // from license results; nothing is sent after release.
                synchronized (this) {
                    if (!this.released) {
                        ((KeySession) this.target).responseHandler.obtainMessage(message.what, Pair.create(task.request, e)).sendToTarget();
                    }
                }
                break;
            case 1:
                MediaControllerCallback controllerCallback = (MediaControllerCallback) this.target;
                // Dispatch happens only while released is true, and the constructor starts it
                // false.
                if (this.released) {
                    switch (message.what) {
                        case 1: {
                            AlarmBuilder.prepareBundle(message.getData());
                            String event = (String) message.obj;
                            break;
                        }
                        case 2:
                            // Playback state and metadata updates go to the callback with their
                            // objects cast.
                            controllerCallback.onPlaybackStateChanged((PlaybackStateCompat) message.obj);
                            break;
                        case 3:
                            controllerCallback.onMetadataChanged((MediaMetadataCompat) message.obj);
                            break;
                        case 4: {
                            PlaybackDetails details = (PlaybackDetails) message.obj;
                            break;
                        }
                        case 5: {
                            List queue = (List) message.obj;
                            break;
                        }
                        case 6: {
                            CharSequence queueTitle = (CharSequence) message.obj;
                            break;
                        }
                        case 7:
                            AlarmBuilder.prepareBundle((Bundle) message.obj);
                            break;
                        case 8:
                            // Session destruction is forwarded with no payload.
                            controllerCallback.onSessionDestroyed();
                            break;
                        // Cases that only cast message.obj check its type and do nothing more; a
                        // null or wrongly typed object throws.
                        case 9:
                            ((Integer) message.obj).getClass();
                            break;
                        case 10:
                        default:
                            break;
                        case 11:
                            ((Boolean) message.obj).getClass();
                            break;
                        case 12:
                            ((Integer) message.obj).getClass();
                            break;
                    }
                }
                break;
        }
    }



}
