package unnamed;

import android.view.View;

/** A bar with a short notice at the bottom of a screen; dismiss hides it, event says why. */
public final class NoticeBar {
    public final View view;

    public NoticeBar(View view) {
        this.view = view;
    }

    public final boolean isShown() {
        return this.view.isShown();
    }

    public final void dismiss(int event) {
        this.view.setVisibility(View.GONE);
    }
}
