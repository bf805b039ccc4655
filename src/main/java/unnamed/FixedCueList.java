/*
 * Serves one fixed list of cues that stays in effect from time 0 onward. There is a single event
 * at time 0. Before that, getCues returns an empty list and the next-event lookup points at index
 * 0.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class FixedCueList implements CueProvider {
    public final List cues;

    public FixedCueList(List list) {
        this.cues = list;
    }

    @Override // unnamed.CueProvider
    public final int getNextEventTimeIndex(long time) {
        // A negative time is before the only event, so the next event index is 0. Any time at or
        // past 0 has no later event and gives -1.
        return time < 0 ? 0 : -1;
    }

    @Override // unnamed.CueProvider
    public final long getEventTime(int index) {
        // Index 0 is the only valid argument, and it maps to time 0.
        ArrayChecks.checkArgument(index == 0);
        return 0L;
    }

    @Override // unnamed.CueProvider
    public final List getCues(long time) {
        // At exactly time 0 the fixed cues are already returned.
        return time >= 0 ? this.cues : Collections.EMPTY_LIST;
    }

    @Override // unnamed.CueProvider
    public final int getEventTimeCount() {
        return 1;
    }
}
