/*
 * Serves as one implementation of many unrelated callback interfaces, with type and the
 * constructor used deciding what target holds and which methods apply. Each method casts target to
 * the class it needs, such as MediaCodec for the codec queue methods, SwipeDismissBehavior for
 * matches, HlsPlaylistTracker for the load callbacks or SparseIntArray for getCachedValue, so
 * calling a method meant for another target fails with a ClassCastException. The load callbacks
 * share tracker state: onManifestLoaded stores the manifest and schedules the next refresh, and
 * onLoadError reads that manifest to choose a retry delay.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.firebirdberlin.nightdream.NightDreamActivity;
import com.firebirdberlin.nightdream.services.RadioStreamService;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class TypedDelegate implements ValueCallback, Lifecycle, LoadEventListener, ItemHandler, CodecInputQueue, StreamResponseListener, ViewFilter, StationDismissListener, BiConsumerAction {

    public static TypedDelegate instance;
    public final byte type;
    public Object target;

    public TypedDelegate(byte type) {
        this.type = type;
        // Types 10, 15, 17 and 28 get their own target; every other type starts with an empty
        // HashSet, which is the set that addAllIds fills.
        switch (type) {
            case 10:
                target = new TypedList((byte) 3);
                break;
            case 15:
                target = new SparseArray<>();
                break;
            case 17: {
                RequestQueue settings = RequestQueueFactory.create(NightDreamActivity.appContext);
                // Type 17 builds an ImageLoader over a request queue made from the activity's
                // static application context, with a fresh ImageCache.
                target = new ImageLoader(settings, new ImageCache((byte) 1));
                break;
            }
            case 28: {
                Object helper = PlayServicesHelper.sharedInstance;
                target = new SparseIntArray();
                break;
            }
            default:
                target = new HashSet<>();
                break;
        }
    }

    /**
     * target stays null, so methods that use it fail with a NullPointerException on such an
     * instance.
     */
    public TypedDelegate(byte type, boolean unused) {
        this.type = type;
    }

    public TypedDelegate(Object referent) {
        this.type = 19;
        // Type 19 holds the referent only weakly, so the garbage collector may clear it.
        this.target = new WeakReference<>(referent);
    }

    public TypedDelegate(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    public TypedDelegate(TypedContainer container) {
        this.type = 11;
        // getClass() rejects a null container with a NullPointerException before it becomes
        // target.
        container.getClass();
        target = container;
    }

    public TypedDelegate(SourceEntry source, Options options) {
        this.type = 23;
        this.target = source;
    }

    @Override
    public final void onDismiss(RadioStation station) {
        // Type 2 forwards to the nested delegate in target; any other type treats target as a
        // SettingsDialogFragment, dismissing its dialog before passing the station to its listener
        // when one is set.
        switch (this.type) {
            case 2:
                ((TypedDelegate) this.target).onDismiss(station);
                break;
            default: {
                SettingsDialogFragment fragment = (SettingsDialogFragment) this.target;
                fragment.dialog.dismiss();
                StationSelectionListener listener = fragment.listener;
                if (listener != null) {
                    listener.onStationSelected(station);
                }
                break;
            }
        }
    }

    @Override
    public final void accept(Object client, Object sink) {
        ResultSink resultSink = (ResultSink) sink;
        BinderProxy binderProxy;
        Parcel data;
        // Every branch makes the same binder call with different classes: take the client's proxy,
        // write the proxy's descriptor and the request held in target into a fresh Parcel,
        // transact, then complete the sink. Type 26 sends an InitializationRequestC, 27 a
        // SessionRequestC and any other type an UpdateRequestC.
        switch (this.type) {
            case 26: {
                binderProxy = (InitializationServiceProxy) ((InitializationClient) client).getBinder();
                InitializationRequestC request = (InitializationRequestC) this.target;
                data = Parcel.obtain();
                data.writeInterfaceToken(binderProxy.descriptor);
                ParcelWriter.writeArg(data, request);
                binderProxy.transact(data);
                // No result value is passed on; the sink is completed with null as soon as
                // transact returns.
                resultSink.accept(null);
                break;
            }
            case 27: {
                binderProxy = (SessionServiceProxy) ((SessionClient) client).getBinder();
                SessionRequestC request = (SessionRequestC) this.target;
                data = Parcel.obtain();
                data.writeInterfaceToken(binderProxy.descriptor);
                ParcelWriter.writeArg(data, request);
                binderProxy.transact(data);
                resultSink.accept(null);
                break;
            }
            default: {
                binderProxy = (UpdateServiceProxy) ((UpdateClient) client).getBinder();
                UpdateRequestC request = (UpdateRequestC) this.target;
                data = Parcel.obtain();
                data.writeInterfaceToken(binderProxy.descriptor);
                ParcelWriter.writeArg(data, request);
                binderProxy.transact(data);
                resultSink.accept(null);
                break;
            }
        }
    }

    @Override
    public final void setParameters(Bundle bundle) {
        ((MediaCodec) this.target).setParameters(bundle);
    }

    /**
     * The offset is fixed at 0, so the queued data must start at the beginning of the codec buffer
     * at index; cryptoBuffer.info carries the encryption layout.
     */
    @Override
    public final void queueSecureInputBuffer(int index, CryptoBuffer cryptoBuffer, long presentationTimeUs, int flags) {
        ((MediaCodec) this.target).queueSecureInputBuffer(index, 0, cryptoBuffer.info, presentationTimeUs, flags);
    }

    /**
     * The same fixed offset of 0 applies: size bytes counted from the start of buffer index are
     * queued.
     */
    @Override
    public final void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) this.target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public final boolean matches(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
        // Views that the behavior refuses to dismiss are left untouched and false is returned.
        boolean canDismiss = behavior.canSwipeDismissView(view);
        int rtl = 0;
        if (canDismiss) {
            if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                rtl = 1;
            }
            int swipeDirection = behavior.swipeDirection;
            // Slide the view out towards the side matching the swipe direction and layout direction.
            int offset = swipeDirection == 0 && rtl != 0 || swipeDirection == 1 && rtl == 0 ? -view.getWidth() : view.getWidth();
            WeakHashMap viewMap = ViewHelper.tags;
            view.offsetLeftAndRight(offset);
            // The view ends fully transparent and shifted by its width before the listener, if
            // set, is told it was dismissed.
            view.setAlpha(0.0F);
            SwipeDismissListener listener = behavior.listener;
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    /**
     * The code reaches the receiver's setResultCode unchanged for every value, including 6, 7 and
     * 8.
     */
    @Override
    public final void onResultReceived(int code, Serializable data) {
        if (code == 6 || code == 7 || code == 8) {
            Throwable error = (Throwable) data;
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void onLoadStarted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        // Nothing is reported before the tracker has started; otherwise the load event built from
        // the loadable and both timings goes out through the tracker's dispatcher.
        ParsingLoadable parsingLoadable = (ParsingLoadable) loadable;
        HlsPlaylistTracker playlistLoader = (HlsPlaylistTracker) this.target;
        if (!playlistLoader.started) {
            return;
        }
        LoadEventInfo info = HlsPlaylistTracker.createEventInfo(parsingLoadable, elapsedRealtimeMs, loadDurationMs);
        EventDispatcher dispatcher = playlistLoader.dispatcher;
        dispatcher.getClass();
        dispatcher.dispatch(info, 8, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
    }

    @Override
    public final void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, int retryCount) {
        // Uses the same gate as onLoadStarted; the completed event goes through dispatchIndexed
        // together with retryCount.
        ParsingLoadable parsingLoadable = (ParsingLoadable) loadable;
        HlsPlaylistTracker playlistLoader = (HlsPlaylistTracker) this.target;
        if (!playlistLoader.started) {
            return;
        }
        LoadEventInfo info = HlsPlaylistTracker.createEventInfo(parsingLoadable, elapsedRealtimeMs, loadDurationMs);
        EventDispatcher dispatcher = playlistLoader.dispatcher;
        dispatcher.getClass();
        dispatcher.dispatchIndexed(info, 8, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, retryCount);
    }

    @Override
    public final void onError(GenericException exception) {
        if (exception.getMessage() != null) {
            boolean debug = RadioStreamService.debug;
            exception.getMessage();
            return;
        }
        boolean debug = RadioStreamService.debug;
    }

    @Override
    public final void stop() {
    }

    /**
     * The service's active stream becomes item.result; selected plays no part.
     */
    @Override
    public final void onResponse(ListItem item, boolean selected) {
        ((RadioStreamService) this.target).activeStream = item.result;
    }

    @Override
    public final void updateTitle(StreamResponse response) {
        UrlFocusListener holder = (UrlFocusListener) this.target;
        // The progress bar is hidden for every response; the title changes only on HTTP 200 with a
        // non-empty parsed value, so a 404 or an empty value leaves the old title.
        holder.progressBar.setVisibility(View.GONE);
        ChunkOffsets chunkOffsets = Diagnostics.parseHeaders((Map) response.data);
        if (response.code == 200) {
            String value = (String) chunkOffsets.value;
            if (value != null && !value.isEmpty()) {
                holder.titleInput.setText((String) chunkOffsets.value);
            }
        }
    }

    /**
     * target must be the HashSet from the byte constructor's default branch; each id is unboxed
     * and wrapped in an IntWrapper before it is added.
     */
    public final void addAllIds(HdmiLogger ids) {
        for (int index = 0; index < ids.size(); index++) {
            IntWrapper wrapper = new IntWrapper(((Integer) ids.get(index)).intValue());
            ((HashSet) this.target).add(wrapper);
        }
    }

    @Override
    public final void onManifestLoaded(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        ParsingLoadable parsingLoadable = (ParsingLoadable) loadable;
        // Manifests arriving before the tracker has started are ignored entirely.
        if (!((HlsPlaylistTracker) this.target).started) {
            return;
        }
        PlaylistManifest result = (PlaylistManifest) parsingLoadable.result;
        result.getClass();
        HlsPlaylistTracker playlistLoader = (HlsPlaylistTracker) this.target;
        // The manifest is kept as lastCacheKey, which onLoadError later reads for its retry delay,
        // and it is also posted to the loader in a callback.
        playlistLoader.lastCacheKey = result;
        playlistLoader.loader.post(new WeatherResultCallback(this, result, (byte) 29));
        HlsPlaylistTracker playlistLoader2 = (HlsPlaylistTracker) this.target;
        Uri uri = playlistLoader2.uri;
        uri.getClass();
        Uri resultUri = result.uri;
        // A non-null result URI whose first value from UriUtil.getUriIndices is not -1 replaces
        // the stored URI as it is; otherwise it is resolved against the stored URI's string. A
        // null result URI keeps the stored one.
        if (resultUri != null) {
            String resultString = resultUri.toString();
            if (resultString != null && UriUtil.getUriIndices(resultString)[0] != -1) {
                uri = resultUri;
            } else {
                uri = UriUtil.resolve(uri.toString(), resultUri.toString());
            }
        }
        playlistLoader2.uri = uri;
        long timestamp = result.timestamp;
        // The next refresh through PendingActionRunnable type 0 waits the manifest's timestamp in
        // milliseconds, or 300000 ms when the timestamp is -9223372036854775807L.
        long delayMs = timestamp == -9223372036854775807L ? 300000L : timestamp;
        HandlerThreadPoster poster = ((HlsPlaylistTracker) this.target).handler;
        poster.getClass();
        PendingActionRunnable runnable = new PendingActionRunnable((HlsPlaylistTracker) this.target, (byte) 0);
        poster.handler.postDelayed(runnable, delayMs);
        LoadEventInfo info = HlsPlaylistTracker.createEventInfo(parsingLoadable, elapsedRealtimeMs, loadDurationMs);
        EventDispatcher dispatcher = ((HlsPlaylistTracker) this.target).dispatcher;
        dispatcher.getClass();
        dispatcher.dispatchLoaded(info, 8, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
    }

    public final int getCachedValue(Context context, Device device) {
        // context and device must be non-null; the device's key indexes the SparseIntArray cache
        // held in target.
        Checks.notNull(context);
        Checks.notNull(device);
        int key = device.getKey();
        SparseIntArray cache = (SparseIntArray) this.target;
        int cached;
        synchronized (cache) {
            cached = cache.get(key, -1);
        }
        // -1 marks a missing entry, so a stored -1 never counts as a hit and leads to the scan
        // again.
        if (cached != -1) {
            return cached;
        }
        SparseIntArray values = (SparseIntArray) this.target;
        synchronized (values) {
            int result = 0;
            int index = 0;
            // A higher key already known to be 0 means this key is 0 as well.
            while (true) {
                if (index >= values.size()) {
                    result = -1;
                    break;
                }
                int keyAt = values.keyAt(index);
                if (keyAt > key && values.get(keyAt) == 0) {
                    break;
                }
                index++;
            }
            // Example: with {20: 0} cached, key 15 becomes 0 without calling resolveVersion, while
            // key 25 finds no such entry and calls it; either result is stored under the key.
            if (result == -1) {
                result = PlayServicesHelper.availability.resolveVersion(context, key);
            }
            values.put(key, result);
            return result;
        }
    }

    @Override
    public final void shutdown() {
    }

    @Override
    public final void start() {
    }

    @Override
    public final LoadErrorAction onLoadError(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        // Every path returns DONT_RETRY; any retry is instead posted here on the tracker's
        // handler, and errors that arrive before the tracker started return at once.
        ParsingLoadable parsingLoadable = (ParsingLoadable) loadable;
        HlsPlaylistTracker playlistLoader = (HlsPlaylistTracker) this.target;
        boolean started = playlistLoader.started;
        LoadErrorAction action = StreamLoader.DONT_RETRY;
        if (!started) {
            return action;
        }
        int responseCode;
        if (error instanceof InvalidResponseException) {
            responseCode = ((InvalidResponseException) error).responseCode;
        } else {
            // Errors without an HTTP response code get Integer.MAX_VALUE, which matches neither
            // 410 nor 429 and falls into the generic branch.
            responseCode = Integer.MAX_VALUE;
        }
        boolean stopped = false;
        long retryDelayMs;
        // 410 ends refreshing: the stream loader is released, the poster is cancelled, and the
        // delay becomes -9223372036854775807L, which marks the error as stopped.
        if (responseCode == 410) {
            StreamLoader alarmBuilder = playlistLoader.streamLoader;
            alarmBuilder.getClass();
            alarmBuilder.release(null);
            HandlerThreadPoster poster = playlistLoader.handler;
            poster.getClass();
            poster.cancel();
            retryDelayMs = -9223372036854775807L;
        } else {
            retryDelayMs = 300000L;
            // 429 takes the delay from Retry-After in seconds, so a value of 120 gives 120000 ms;
            // a missing header or one that does not parse keeps 300000 ms, and an unparsable one
            // also logs a warning.
            if (responseCode == 429) {
                List values = (List) parsingLoadable.connection.headers.get("Retry-After");
                if (values != null) {
                    try {
                        retryDelayMs = Long.parseLong((String) values.get(0)) * 1000L;
                    } catch (NumberFormatException e) {
                        MediaLog.warning("Retry-After header string doesn't contain a parsable long");
                    }
                }
            } else {
                // Other codes use the last manifest's timestamp when a manifest was loaded and its
                // timestamp is not -9223372036854775807L, and 300000 ms otherwise.
                PlaylistManifest lastCacheKey = playlistLoader.lastCacheKey;
                if (lastCacheKey != null) {
                    long timestamp = lastCacheKey.timestamp;
                    if (timestamp != -9223372036854775807L) {
                        retryDelayMs = timestamp;
                    }
                }
            }
        }
        // Any delay other than -9223372036854775807L posts PendingActionRunnable type 1 after that
        // many milliseconds; that value instead sets stopped.
        if (retryDelayMs != -9223372036854775807L) {
            HandlerThreadPoster poster = playlistLoader.handler;
            poster.getClass();
            PendingActionRunnable runnable = new PendingActionRunnable(playlistLoader, (byte) 1);
            poster.handler.postDelayed(runnable, retryDelayMs);
        } else {
            stopped = true;
        }
        // The outcome is reported twice: an ErrorNotifier carrying the error and the stopped flag
        // is posted to the loader, and a load error event goes through the dispatcher.
        playlistLoader.loader.post(new ErrorNotifier(this, error, stopped));
        LoadEventInfo info = HlsPlaylistTracker.createEventInfo(parsingLoadable, elapsedRealtimeMs, loadDurationMs);
        EventDispatcher eventDispatcher = playlistLoader.dispatcher;
        eventDispatcher.getClass();
        eventDispatcher.dispatchError(info, 8, error, stopped);
        return action;
    }
}
