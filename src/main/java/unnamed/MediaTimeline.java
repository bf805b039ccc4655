package unnamed;

import java.util.ArrayList;

/** The periods of the player's media, by their uids, in playing order. */
public final class MediaTimeline {
    public final ArrayList<Object> periodUids = new ArrayList<>();

    public final boolean isEmpty() {
        return periodUids.isEmpty();
    }

    public final Object getUidOfPeriod(int periodIndex) {
        return periodUids.get(periodIndex);
    }

    /** -1 when the timeline has no such period. */
    public final int indexOfPeriod(Object periodUid) {
        return periodUids.indexOf(periodUid);
    }
}
