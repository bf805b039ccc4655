package unnamed;

import android.view.View;

/**
 * The view of one list item.
 */
public abstract class ItemViewHolder {
    public final View itemView;

    public ItemViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
