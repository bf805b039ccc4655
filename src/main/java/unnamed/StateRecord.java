package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Follows the periods the player has queued: which one plays, which one is read ahead, which one
 * the player reports as current, and the timeline each of them belongs to.
 */
public final class StateRecord {
    public PeriodQueue queue = PeriodQueue.copyOf(new PeriodList(new ArrayList<PeriodId>()));
    public PeriodId playingPeriod;
    public PeriodId readingPeriod;
    public PeriodId currentPeriod;
    /** The timeline last seen; periods are looked up in it. */
    public MediaTimeline timeline;
    public final HashMap<PeriodId, MediaTimeline> periodTimelines = new HashMap<>();

    /**
     * The queued period that the player's current period index names in the timeline, or null
     * when the timeline is unknown or holds no such period.
     */
    public static PeriodId resolveCurrentPeriod(PlayerState player, PeriodQueue queue, PeriodId playingPeriod, MediaTimeline timeline) {
        if (timeline == null || timeline.isEmpty() || player.currentPeriodIndex >= timeline.periodUids.size()) {
            return null;
        }
        Object uid = timeline.getUidOfPeriod(player.currentPeriodIndex);
        if (playingPeriod != null && uid.equals(playingPeriod.periodUid)) {
            return playingPeriod;
        }
        for (PeriodId period : queue) {
            if (uid.equals(period.periodUid)) {
                return period;
            }
        }
        return null;
    }

    /** Keeps the timeline for each known period that it holds. */
    public final void refresh(MediaTimeline timeline) {
        this.timeline = timeline;
        periodTimelines.clear();
        for (PeriodId period : queue) {
            add(period, timeline);
        }
        add(playingPeriod, timeline);
        add(readingPeriod, timeline);
        add(currentPeriod, timeline);
    }

    private void add(PeriodId period, MediaTimeline timeline) {
        if (period != null && timeline.indexOfPeriod(period.periodUid) != -1) {
            periodTimelines.put(period, timeline);
        }
    }
}
