/*
 * Joins child timelines end to end. A child's local window and period indices are offset by the
 * totals of all children before it. Period totals come from periodCounts, and window totals come
 * from the children.
 */
package unnamed;

/**
 * The timelines of a playlist, one after another.
 */
public final class PlaylistTimeline extends Timeline {
    public final Timeline[] children;
    // how many periods each child has
    public final int[] periodCounts;

    public PlaylistTimeline(Timeline[] children, int[] periodCounts) {
        this.children = children;
        this.periodCounts = periodCounts;
    }

    @Override
    public final int getWindowCount() {
        int count = 0;
        for (Timeline child : this.children) {
            count += child.getWindowCount();
        }
        return count;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        int first = 0;
        for (int i = 0; i < this.children.length; i++) {
            int index = this.children[i].getIndexOfPeriod(uid);
            if (index != -1) {
                return first + index;
            }
            // Example: with periodCounts {3, 2}, a uid found at index 1 in the second child gives
            // 3 + 1 = 4.
            first += this.periodCounts[i];
        }
        return -1;
    }

    @Override
    public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
        int windows = 0;
        for (int i = 0; i < this.children.length; i++) {
            if (periodIndex < this.periodCounts[i]) {
                this.children[i].getPeriod(periodIndex, period, setIds);
                period.windowIndex += windows;
                return period;
            }
            // Example: with periodCounts {3, 2}, period 4 passes the first child (4 - 3 = 1). The
            // second child's period 1 is read, and its window index is shifted by the first
            // child's window count.
            periodIndex -= this.periodCounts[i];
            windows += this.children[i].getWindowCount();
        }
        throw new IndexOutOfBoundsException();
    }
}
