package unnamed;

import android.view.View;

/** The holder of a route row of the cast dialog. */
public abstract class RouteHolder extends ItemViewHolder {
    public RouteHolder(View itemView) {
        super(itemView);
    }
}
