/*
 * Watchdog for a playback position that stops moving while the player is active. Each poll reads
 * the current period uid, group index, index in group and position. If all match the last record
 * and at least interval milliseconds have passed since that record, a timeout PlaybackError is
 * reported. When anything changed, the new values are stored and message 2 is rescheduled on the
 * owner's handler after interval.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

/**
 * A poller to check the current item position.
 */
public final class PositionPoller
{
    public final int interval;

    public final ComponentSet owner;

    public boolean pending;

    public long lastCheckTime;

    public Object lastItem;
    public int lastIndex;
    public int lastPeriod;
    public long lastPosition;

    public PositionPoller(final ComponentSet owner, final int interval)
    {
        this.owner = owner;
        this.interval = interval;
    }

    public final void poll()
    {
        final HandlerThreadPoster events = owner.handler;
        final PlayerState player = this.owner.player;

        // An inactive player cancels the pending message and clears pending, so the next active
        // poll starts a fresh record.
        if (!player.isActive())
        {
            if (pending)
            {
                events.removeMessages(2);
            }
            pending = false;
            return;
        }

        Timeline timeline = player.getTimeline();
        Object periodUid;
        if (timeline.isEmpty()) {
            periodUid = null;
        } else {
            periodUid = timeline.getUid(player.getCurrentIndex());
        }
        int partition = player.getGroupIndex();
        int subIndex = player.getIndexInGroup();
        long position = player.getPosition();
        // With a known period and no group (-1), the period's converted offset is subtracted from
        // the position before comparison.
        if (periodUid != null && partition == -1) {
            position -= ArrayUtil.convertTime(timeline.getPeriod(periodUid, this.owner.period).offset);
        }
        final long clockTime = SystemClock.elapsedRealtime();
        if (pending
                && Objects.equals(periodUid, lastItem)
                && partition == lastIndex
                && subIndex == lastPeriod
                && position == lastPosition)
        {
            // lastCheckTime is kept on a match, so once interval has passed every later matching
            // poll reports; with interval 2000 and a record at 10000, a matching poll at 12000
            // reports. This branch sends no new message.
            if (clockTime - lastCheckTime >= interval)
            {
                owner.host.core.reportError(new PlaybackError(2, new TimeoutCause(2, interval), 1003));
            }
            return;
        }

        pending = true;
        lastCheckTime = clockTime;
        lastItem = periodUid;
        lastIndex = partition;
        lastPeriod = subIndex;
        lastPosition = position;

        // Removing first keeps at most one message 2 queued.
        events.removeMessages(2);
        events.handler.sendEmptyMessageDelayed(2, interval);
    }
}
