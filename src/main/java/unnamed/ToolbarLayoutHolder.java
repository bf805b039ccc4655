/*
 * Keeps a final reference to one collapsing toolbar layout so that it can be passed along and read
 * later.
 */
package unnamed;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ToolbarLayoutHolder {

    public final CollapsingToolbarLayout collapsingToolbar;

    public ToolbarLayoutHolder(CollapsingToolbarLayout collapsingToolbar) {
        this.collapsingToolbar = collapsingToolbar;
    }
}
