/*
 * Wraps a timeline that has exactly one period and exposes only the span between a start and an
 * end position. Window and period positions are shifted so that the clipped start reads as zero.
 * The constructor checks the bounds and resolves them once against the wrapped window. getWindow
 * and getPeriod then reapply those bounds on every query to data read fresh from the wrapped
 * timeline. -9223372036854775807 is the unset time value checked throughout.
 */
package unnamed;

public final class ClippingTimeline extends ForwardingTimeline {

    public final long startUs;
    public final long endUs;
    public final long durationUs;

    public final boolean isDynamic;

    public ClippingTimeline(Timeline timeline, long startPositionUs, long endPositionUs,
                            boolean allowDynamicClippingUpdates) throws ClippingException {
        super(timeline);
        // An end of Long.MIN_VALUE means clip to the end of the window. Any other end that lies
        // before the start is rejected with reason 2.
        if (endPositionUs != Long.MIN_VALUE && endPositionUs < startPositionUs) {
            throw new ClippingException(2, startPositionUs, endPositionUs);
        }
        int periodCount = timeline.getPeriodCount();
        if (periodCount != 1) {
            throw new ClippingException(0);
        }
        Window window = timeline.getWindow(0, new Window(), 0L);
        // A negative start is clamped to zero.
        long resolvedStartUs = Math.max(0L, startPositionUs);
        // A nonzero start is rejected with reason 1 on a window that is neither seekable nor a
        // placeholder, unless dynamic clipping updates are allowed.
        if (!allowDynamicClippingUpdates
            && !window.isPlaceholder
            && resolvedStartUs != 0
            && !window.isSeekable) {
            throw new ClippingException(1);
        }
        long resolvedEndUs = endPositionUs == Long.MIN_VALUE ? window.durationUs
            : Math.max(0L, endPositionUs);
        // With a known window duration, the end is capped to that duration and the start is capped
        // to the end. For example, start 5000 and end 20000 on a 10000 window resolve to
        // 5000..10000, while start 15000 becomes 10000 and gives duration 0.
        if (window.durationUs != -9223372036854775807L) {
            if (resolvedEndUs > window.durationUs) {
                resolvedEndUs = window.durationUs;
            }
            if (resolvedStartUs > resolvedEndUs) {
                resolvedStartUs = resolvedEndUs;
            }
        }
        startUs = resolvedStartUs;
        endUs = resolvedEndUs;
        durationUs = endUs == -9223372036854775807L ? -9223372036854775807L : (resolvedEndUs - resolvedStartUs);
        // The clip stays dynamic only when the wrapped window is dynamic and the end is either
        // unset or equal to the window's full duration.
        isDynamic =
            window.isDynamic && (endUs == -9223372036854775807L
                || window.durationUs != -9223372036854775807L && endUs == window.durationUs);
    }

    @Override
    public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
        // periodIndex is ignored; period 0 of the wrapped timeline is read every time.
        timeline.getPeriod(0, period, setIds);
        // The period's offset is measured from the clip start, so its remaining duration is the
        // clipped duration minus that offset.
        long positionInClippedWindowUs = period.positionInWindowUs - startUs;
        long periodDurationUs =
            durationUs != -9223372036854775807L
                ? durationUs - positionInClippedWindowUs
                : -9223372036854775807L;
        period.set(
            period.id,
            period.uid,
            0,
            periodDurationUs,
            positionInClippedWindowUs,
            period.adPlaybackState);
        return period;
    }

    @Override
    public final Window getWindow(
        int windowIndex, Window window, long defaultPositionProjectionUs) {
        this.timeline.getWindow(0, window, 0L);
        window.positionInFirstPeriodUs += startUs;
        window.durationUs = durationUs;
        window.isDynamic = isDynamic;
        // The default position is clamped into [startUs, endUs] and then made relative to the clip
        // start. For example, default 2000 with start 5000 becomes 5000 and then 0.
        if (window.defaultPositionUs != -9223372036854775807L) {
            window.defaultPositionUs = Math.max(window.defaultPositionUs, startUs);
            window.defaultPositionUs =
                endUs == -9223372036854775807L
                    ? window.defaultPositionUs
                    : Math.min(window.defaultPositionUs, endUs);
            window.defaultPositionUs -= startUs;
        }
        // Each wall-clock start time that is set moves forward by the clip start converted to
        // milliseconds.
        long startMs = ArrayUtil.usToMs(startUs);
        if (window.presentationStartTimeMs != -9223372036854775807L) {
            window.presentationStartTimeMs += startMs;
        }
        if (window.windowStartTimeMs != -9223372036854775807L) {
            window.windowStartTimeMs += startMs;
        }
        return window;
    }
}
