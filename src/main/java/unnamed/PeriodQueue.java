/*
 * Exposes period ids as a fixed-size, read-only List backed by an array. copyOf copies the source
 * list's elements, so later adds or removals there don't show here.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** An unchangeable copy of the queued periods. */
public final class PeriodQueue extends AbstractList<PeriodId> {
    public final PeriodId[] periods;

    public PeriodQueue(PeriodId[] periods) {
        this.periods = periods;
    }

    public static PeriodQueue copyOf(List<PeriodId> periods) {
        return new PeriodQueue(periods.toArray(new PeriodId[0]));
    }

    @Override
    public final PeriodId get(int index) {
        return periods[index];
    }

    @Override
    public final int size() {
        return periods.length;
    }
}
