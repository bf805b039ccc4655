package unnamed;

import android.view.MenuItem;

/** A toolbar menu item whose action view can be expanded. */
public final class MenuItemNode {
    public final MenuItem item;

    public MenuItemNode(MenuItem item) {
        this.item = item;
    }

    public final boolean collapseActionView() {
        return this.item.collapseActionView();
    }
}
