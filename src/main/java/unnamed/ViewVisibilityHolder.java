/*
 * Pairs a view with its visibility listeners; setVisible switches between VISIBLE and GONE, so a
 * hidden view takes no layout space.
 */
package unnamed;

import android.view.View;

public final class ViewVisibilityHolder {
    public final View view;
    public final java.util.ArrayList<VisibilityListener> listeners = new java.util.ArrayList<>();

    public ViewVisibilityHolder(View view) {
        this.view = view;
    }

    public final void setVisible(boolean visible) {
        this.view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
