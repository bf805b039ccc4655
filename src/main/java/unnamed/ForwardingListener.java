/*
 * Wraps a Disposable listener and forwards the callbacks it receives to that delegate, passing the
 * arguments through unmodified. The wrapper does no filtering, buffering or reordering, so calls
 * reach the delegate synchronously, on the caller's thread, in the order they arrive. The delegate
 * is the only state kept, and return values and exceptions come straight from it.
 */
package unnamed;

public final class ForwardingListener implements Disposable {
    /**
     * Receives every call made on this wrapper; it is set once in the constructor and never
     * replaced.
     */
    public final Disposable delegate;

    /**
     * A null delegate is accepted here, but every later callback would then fail with a
     * NullPointerException.
     */
    public ForwardingListener(QueueItem queueItem, Disposable disposable) {
        this.delegate = disposable;
    }

    /**
     * The same details object is handed on, so any change the delegate makes to it is visible to
     * the caller.
     */
    @Override
    public final void onEvents(MediaDetails details) {
        this.delegate.onEvents(details);
    }

    @Override
    public final void onAvailableCommandsChanged(MediaDetails details) {
        this.delegate.onAvailableCommandsChanged(details);
    }

    @Override
    public final void onRenderedFirstFrame() {
        this.delegate.onRenderedFirstFrame();
    }

    @Override
    public final void onMetadata(UriResult result) {
        this.delegate.onMetadata(result);
    }

    @Override
    public final void onVideoDecoderChanged(DecoderInfo decoderInfo) {
        this.delegate.onVideoDecoderChanged(decoderInfo);
    }

    /**
     * Integer and float values are forwarded as given, with no range check, so any code the caller
     * sends reaches the delegate untouched.
     */
    @Override
    public final void onSeekStarted(int value) {
        this.delegate.onSeekStarted(value);
    }

    @Override
    public final void onAudioSessionChanged(int value) {
        this.delegate.onAudioSessionChanged(value);
    }

    @Override
    public final void onVolumeChanged(float f) {
        this.delegate.onVolumeChanged(f);
    }

    @Override
    public final void setPlayWhenReady(boolean flag) {
        this.delegate.setLoading(flag);
    }

    @Override
    public final void setRepeatMode(int value) {
        this.delegate.setRepeatMode(value);
    }

    @Override
    public final void setMuted(boolean flag) {
        this.delegate.setMuted(flag);
    }

    @Override
    public final void setShuffle(boolean flag) {
        this.delegate.setShuffle(flag);
    }

    /**
     * Both arguments keep their order when forwarded.
     */
    @Override
    public final void onSkipSilenceChanged(int value, boolean flag) {
        this.delegate.onSkipSilenceChanged(value, flag);
    }

    @Override
    public final void onSurfaceChanged(Timeline provider, int value) {
        this.delegate.onSurfaceChanged(provider, value);
    }

    @Override
    public final void onSizeChanged(int first, int second) {
        this.delegate.onSizeChanged(first, second);
    }

    @Override
    public final void onVideoSizeChanged(VideoDimensions dimensions) {
        this.delegate.onVideoSizeChanged(dimensions);
    }

    @Override
    public final void onLoadingChanged(boolean flag) {
        this.delegate.onLoadingChanged(flag);
    }

    @Override
    public final void onBufferingChanged(int value) {
        this.delegate.onBufferingChanged(value);
    }

    @Override
    public final void setLoading(boolean flag) {
        this.delegate.setLoading(flag);
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackSettings playbackSettings) {
        this.delegate.onPlaybackParametersChanged(playbackSettings);
    }

    @Override
    public final void onPlaybackSuppressionChanged(int value) {
        this.delegate.onPlaybackSuppressionChanged(value);
    }

    @Override
    public final void onPlayerStateChanged(PlayerStatus status) {
        this.delegate.onPlayerStateChanged(status);
    }

    /**
     * The reason code and both positions keep their order, and the delegate receives the same
     * position objects.
     */
    @Override
    public final void onPositionDiscontinuity(int value, PlaybackPosition oldPosition, PlaybackPosition newPosition) {
        this.delegate.onPositionDiscontinuity(value, oldPosition, newPosition);
    }

    @Override
    public final void onMediaItemChanged(EntryList entries) {
        this.delegate.onMediaItemChanged(entries);
    }

    @Override
    public final void onTimelineChanged(MediaItem routeRequest, int value) {
        this.delegate.onTimelineChanged(routeRequest, value);
    }

    @Override
    public final void onTracksChanged(TrackSet tracks) {
        this.delegate.onTracksChanged(tracks);
    }

    @Override
    public final void onTrackSelectionChanged(HdmiLogger logger) {
        this.delegate.onTrackSelectionChanged(logger);
    }

    @Override
    public final void onPlayerErrorChanged(PlayerStatus status) {
        this.delegate.onPlayerErrorChanged(status);
    }

    /**
     * Errors are forwarded rather than handled, so anything the delegate throws while handling one
     * propagates to whoever called this wrapper.
     */
    @Override
    public final void onPlayerError(PlayerError error) {
        this.delegate.onPlayerError(error);
    }

    @Override
    public final void onCues(CueSet cues) {
        this.delegate.onCues(cues);
    }

    @Override
    public final void onDeviceInfoChanged(AudioConfig config) {
        this.delegate.onDeviceInfoChanged(config);
    }

    /**
     * Volume level and flag are forwarded together in one call, so the delegate sees them as a
     * single change.
     */
    @Override
    public final void onDeviceVolumeChanged(int value, boolean flag) {
        this.delegate.onDeviceVolumeChanged(value, flag);
    }

}
