/*
 * Watches a player's state on each updateIfNeeded call and raises a timeout when playback stays in
 * state 2 with play-when-ready set and repeat mode 0 while its period, window, ad group, position
 * and remaining duration stop changing. The last snapshot lives in the fields, and a delayed
 * message 1 on the owner's poster is rescheduled whenever the snapshot changes.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public final class PlaybackStatsUpdater {

    public Object lastPeriodId;
    public long lastDurationMs;
    public long lastPositionMs;
    public int lastWindowIndex;
    public boolean reportPending;
    public int lastState;
    public long lastUpdateTime;
    public final ComponentSet owner;

    public PlaybackStatsUpdater(ComponentSet componentSet) {
        owner = componentSet;
    }

    // Posts a timeout event once the tracked values have stayed unchanged for 600000 ms in state 2.
    public final void updateIfNeeded() {
        ComponentSet owner2 = owner;
        HandlerThreadPoster taskGroup = owner2.poster;
        PlayerState playerState = owner2.player;
        if (playerState.getPlaybackState() == 2 && playerState.getPlayWhenReady() && playerState.getRepeatMode() == 0) {
            Timeline currentTimeline = playerState.getCurrentTimeline();
            Object l = currentTimeline.isEmpty() ? null : currentTimeline.getUidOfPeriod(playerState.getCurrentPeriodIndex());
            int currentWindowIndex = playerState.getCurrentWindowIndex();
            int currentAdGroupIndex = playerState.getCurrentAdGroupIndex();
            long contentPosition = playerState.getContentPosition();
            // Position past the offset and the remaining duration are clamped at zero; for example
            // content position 5000, offset 2000 and duration 10000 give 3000 and 7000.
            long max = Math.max(0L, contentPosition - playerState.getPositionOffset());
            long max2 = Math.max(0L, playerState.getContentDuration() - max);
            // When a period is known but the window index is -1, the period's duration, converted
            // from microseconds to milliseconds, is subtracted from the position.
            long j = (l == null || currentWindowIndex != -1) ? contentPosition : contentPosition - ArrayUtil.usToMs(currentTimeline.getPeriodByUid(l, owner2.period).durationUs);
            owner2.clock.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (!reportPending || !Objects.equals(l, lastPeriodId) || currentWindowIndex != lastWindowIndex || currentAdGroupIndex != lastState || j != lastPositionMs || max2 != lastDurationMs) {
                reportPending = true;
                lastUpdateTime = elapsedRealtime;
                lastPeriodId = l;
                lastWindowIndex = currentWindowIndex;
                lastState = currentAdGroupIndex;
                lastPositionMs = j;
                lastDurationMs = max2;
                // Cancelling before sending keeps at most one message 1 pending.
                taskGroup.cancel(1);
                taskGroup.handler.sendEmptyMessageDelayed(1, 600000);
            } else if (elapsedRealtime - lastUpdateTime >= 600000) {
                AppComponent component = owner2.component;
                TimeoutSpec spec = new TimeoutSpec(1, 600000);
                component.eventHandler.post(new EventMessage(2, spec, 1003));
            }
        } else {
            if (reportPending) {
                taskGroup.cancel(1);
            }
            reportPending = false;
        }
    }
}
