/*
 * Serves a single media item: it publishes a one-period timeline built from the stored position,
 * live and placeholder flags, and builds a MediaPeriodImpl for each createPeriod call.
 * prepareSource must run on a thread with a Looper; it stores the transfer listener, prepares and
 * initializes the load error policy, then publishes the first timeline. updateTimeline takes new
 * values from a SeekMap and republishes only when one changes or while pendingTimelineUpdate is
 * still set. The current MediaItem is read and replaced under the object's lock, and createPeriod
 * and canUpdateMediaItem need its info to be non-null.
 */
package unnamed;

import android.net.Uri;
import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PlaylistMediaSource extends RouteSession {

    public final TypedHolder dataSourceFactory;
    public final RouteSelector loadErrorPolicy;
    public final SwitchAdapter drmSessionManager;
    public final RouteOptions mediaSourceFactory;
    public final AudioStreamFormat allocator;
    /**
     * Position in microseconds passed to each published timeline; it starts at
     * -9223372036854775807L, the value that updateTimeline replaces with the stored one.
     */
    public long pendingPositionUs;
    public TransferListener transferListener;

    /**
     * Set to true after an unseekable SeekMap; while it is true, updateTimeline skips seekable
     * maps and handles only unseekable ones.
     */
    public boolean wasLoading;
    public boolean isPlaceholder;
    public boolean isLive;
    public MediaItem currentItem;
    /**
     * True until updateTimeline first publishes; while it is true, refreshSourceInfo wraps the
     * timeline in a ShuffledTimeline and updateTimeline republishes even with unchanged values.
     */
    public boolean pendingTimelineUpdate;

    public PlaylistMediaSource(MediaItem item, TypedHolder dataSourceFactory, SwitchAdapter drmSessionManager, RouteSelector loadErrorHandlingPolicy, RouteOptions mediaSourceFactory, AudioStreamFormat allocator) {
        this.currentItem = item;
        this.dataSourceFactory = dataSourceFactory;
        this.drmSessionManager = drmSessionManager;
        this.loadErrorPolicy = loadErrorHandlingPolicy;
        this.mediaSourceFactory = mediaSourceFactory;
        this.allocator = allocator;
        pendingTimelineUpdate = true;
        pendingPositionUs = -9223372036854775807L;
    }

    @Override
    public final synchronized MediaItem getMediaItem() {
        return currentItem;
    }

    @Override
    public final boolean canUpdateMediaItem(MediaItem item) {
        RouteInfo current = getMediaItem().info;
        // getClass() makes a missing current info fail with a NullPointerException; a replacement
        // is accepted only with the same uri, durationMs and customCacheKey, and a null new info
        // is refused.
        current.getClass();
        RouteInfo updated = item.info;
        return updated != null && updated.uri.equals(current.uri) && updated.durationMs == current.durationMs && Objects.equals(updated.customCacheKey, current.customCacheKey);
    }

    @Override
    public final void prepareSource(TransferListener transferListener) {
        this.transferListener = transferListener;
        // myLooper() is null on a thread without a Looper, and getClass() turns that into an
        // immediate NullPointerException.
        Looper looper = Looper.myLooper();
        looper.getClass();
        PlayerToken playerToken = drmEventDispatcher;
        playerToken.getClass();
        RouteSelector policy = loadErrorPolicy;
        policy.prepare(looper, playerToken);
        // The policy is prepared with the looper and token and then initialized, both before the
        // first timeline is published.
        policy.initialize();
        refreshSourceInfo();
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        MediaPeriodImpl period = (MediaPeriodImpl) mediaPeriod;
        // Streams and their chunk sources are released only when the period has ad groups; the
        // loader, pending handler messages and listener are released for every period.
        if (period.hasAdGroups) {
            for (SampleStream stream : period.periodStreams) {
                stream.release();
                ChunkSource chunkSource = stream.chunkSource;
                if (chunkSource != null) {
                    chunkSource.release(stream.loader);
                    stream.chunkSource = null;
                    stream.chunk = null;
                }
            }
        }
        period.loader.release(period);
        period.handler.removeCallbacksAndMessages(null);
        period.listener = null;
        period.released = true;
    }

    @Override
    public final void releaseSource() {
        this.loadErrorPolicy.release();
    }

    public final void refreshSourceInfo() {
        Object manifest = SinglePeriodTimeline.manifest;
        long positionUs = this.pendingPositionUs;
        boolean live = this.isLive;
        boolean placeholder = this.isPlaceholder;
        MediaItem item = getMediaItem();
        // The item's DRM configuration is passed only for placeholder timelines.
        DrmConfiguration drmConfiguration = placeholder ? item.drmConfiguration : null;
        Timeline timeline = new SinglePeriodTimeline(-9223372036854775807L, -9223372036854775807L, positionUs, positionUs, 0L, 0L, live, false, false, null, item, drmConfiguration);
        refreshTimeline(this.pendingTimelineUpdate ? new ShuffledTimeline(timeline) : timeline);
    }

    public final void updateTimeline(long positionUs, SeekMap seekMap, boolean placeholder) {
        if (!this.wasLoading || !seekMap.isSeekable()) {
            this.wasLoading = !seekMap.isSeekable();
            if (positionUs == -9223372036854775807L) {
                // A position of -9223372036854775807L means none was given, so the stored one is
                // kept.
                positionUs = this.pendingPositionUs;
            }
            boolean live = seekMap.isLive();
            // Example with a seekable map: two calls with position 5000000, the same live flag and
            // placeholder false publish once, and a third call with 6000000 publishes again.
            if (this.pendingTimelineUpdate || this.pendingPositionUs != positionUs || this.isLive != live || this.isPlaceholder != placeholder) {
                this.pendingPositionUs = positionUs;
                this.isLive = live;
                this.isPlaceholder = placeholder;
                this.pendingTimelineUpdate = false;
                refreshSourceInfo();
            }
        }
    }

    @Override
    public final synchronized void updateMediaItem(MediaItem item) {
        currentItem = item;
    }

    @Override
    public final MediaPeriod createPeriod(MediaPeriodId id, ResultDispatcher periodAllocator, long startPositionUs) {
        // Each period gets a new data source; the listener stored by prepareSource is attached
        // when present, so a period created before prepareSource gets none.
        ByteSource dataSource = this.dataSourceFactory.createDataSource();
        TransferListener topLevelTransferListener = this.transferListener;
        if (topLevelTransferListener != null) {
            ((ListenableDataSource) dataSource).addTransferListener(topLevelTransferListener);
        }
        RouteInfo info = getMediaItem().info;
        info.getClass();
        Object manifest = MediaPeriodImpl.manifest;
        Uri uri = info.uri;
        drmEventDispatcher.getClass();
        KeyConfig keyConfig = (KeyConfig) this.drmSessionManager.target;
        ResultDispatcher resultDispatcher = new ResultDispatcher(keyConfig);
        CopyOnWriteArrayList drmListeners = drmEventSource.listeners;
        DrmEventRelay drmEventRelay = new DrmEventRelay(drmListeners, 0, id);
        CopyOnWriteArrayList mediaListeners = (CopyOnWriteArrayList) this.mediaEventSource.listeners;
        EventDispatcher eventDispatcher = new EventDispatcher(0, mediaListeners, id);
        String customCacheKey = info.customCacheKey;
        long durationUs = ArrayUtil.msToUs(info.durationMs);
        return new MediaPeriodImpl(uri, dataSource, resultDispatcher, this.loadErrorPolicy, drmEventRelay, this.mediaSourceFactory, eventDispatcher, this, periodAllocator, customCacheKey, this.allocator, durationUs, null);
    }
}
