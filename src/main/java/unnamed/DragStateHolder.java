package unnamed;

import android.view.View;

/**
 * The state of a fast-scroll thumb drawn over a list; 0 hidden, 1 visible, 2 dragging.
 */
public final class DragStateHolder {
    public final View view;
    public int state;

    public DragStateHolder(View view) {
        this.view = view;
    }

    public final void setState(int state) {
        this.state = state;
        this.view.invalidate();
    }
}
