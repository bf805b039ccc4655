/*
 * Subclasses supply the window count and period lookups; isEmpty and the uid-based getPeriod are
 * built on them, the latter always asking for ids to be set.
 */
package unnamed;

/**
 * A timeline: windows to play, each made of periods.
 */
public abstract class Timeline {

    public abstract int getWindowCount();

    public abstract int getIndexOfPeriod(Object uid);

    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    public final Period getPeriod(Object uid, Period period) {
        return getPeriod(getIndexOfPeriod(uid), period, true);
    }
}
