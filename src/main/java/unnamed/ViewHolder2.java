package unnamed;

import android.view.View;

/**
 * A list row's view.
 */
public class ViewHolder2 {
    public final View itemView;

    public ViewHolder2(View itemView) {
        this.itemView = itemView;
    }
}
