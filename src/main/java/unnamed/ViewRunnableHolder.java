package unnamed;

import android.view.View;
import android.widget.OverScroller;

/**
 * Moves a released view to where it settles, one animation frame at a time.
 */
public final class ViewRunnableHolder {
    public final OverScroller scroller;
    public View capturedView;

    public ViewRunnableHolder(OverScroller scroller) {
        this.scroller = scroller;
    }

    // moves the view one step; false once it has arrived
    public final boolean keepSettling() {
        if (this.capturedView == null) {
            return false;
        }
        boolean moving = this.scroller.computeScrollOffset();
        this.capturedView.offsetLeftAndRight(this.scroller.getCurrX() - this.capturedView.getLeft());
        this.capturedView.offsetTopAndBottom(this.scroller.getCurrY() - this.capturedView.getTop());
        if (!moving) {
            this.capturedView = null;
        }
        return moving;
    }
}
