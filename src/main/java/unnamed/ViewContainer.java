package unnamed;

import android.view.View;

/**
 * A list row's view.
 */
public class ViewContainer {
    public final View itemView;

    public ViewContainer(View itemView) {
        this.itemView = itemView;
    }
}
