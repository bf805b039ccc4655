/*
 * Binds one route row's check box: the row asks its adapter's dialog whether a route belongs to
 * the selected group and is told how to show it.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

/** A route row with a check box: checked routes are members of the selected group. */
public final class RouteItemHolder extends RouteHolder {
    public final RouteListAdapter adapter;
    public final CheckBox checkBox;
    public MediaRoute route;

    public RouteItemHolder(RouteListAdapter adapter, View itemView, CheckBox checkBox) {
        super(itemView);
        this.adapter = adapter;
        this.checkBox = checkBox;
    }

    /**
     * Membership is read live from the dialog's selected route, so the answer follows changes to
     * that route's members.
     */
    public final boolean isRouteSelected(MediaRoute route) {
        return this.adapter.dialog.selectedRoute.memberRoutes.contains(route);
    }

    /**
     * Checked and enabled are set apart, so a row can show checked while being locked.
     */
    public final void updateSelection(boolean selected, boolean enabled) {
        this.checkBox.setChecked(selected);
        this.checkBox.setEnabled(enabled);
    }
}
