package unnamed;

/**
 * Scrolls a list while a drag stays near its top or bottom edge.
 */
public final class ScrollAnimator {
    public final ListViewHost view;
    public final ListViewHost listView;
    public final ScrollScroller scroller;
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public ScrollAnimator(ListViewHost view, ScrollScroller scroller) {
        this.view = view;
        this.listView = view;
        this.scroller = scroller;
    }

    // true while the list can still move in the scroll direction
    public final boolean shouldAnimate() {
        int direction = (int) Math.signum(this.scroller.speed);
        return direction != 0 && this.listView.canScrollList(direction);
    }
}
