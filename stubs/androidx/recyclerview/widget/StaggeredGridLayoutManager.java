// A stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager: spans that never
// leave gaps, so the gap check finds none.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public final int orientation;

    public StaggeredGridLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    // checks for gaps and re-lays the spans if any; true when a gap was fixed
    public boolean checkForGaps() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return this.orientation == 0;
    }

    @Override
    public boolean canScrollVertically() {
        return this.orientation == 1;
    }
}
