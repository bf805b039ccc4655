package unnamed;

import java.util.ArrayList;

/** Gathers the periods of the queue in playing order. */
public final class PeriodListBuilder {
    public final ArrayList<PeriodId> periods = new ArrayList<>();

    public final PeriodList build() {
        return new PeriodList(periods);
    }
}
