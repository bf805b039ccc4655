package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** The periods of the player's queue, playing period first. */
public final class PeriodList extends ArrayList<PeriodId> {
    public PeriodList(Collection<PeriodId> periods) {
        super(periods);
    }
}
