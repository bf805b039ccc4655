package unnamed;

import android.view.View;

/** The header row of the cast dialog's group; it is fullHeight tall while routes are grouped. */
public final class GroupHeaderHolder extends ItemViewHolder {
    public final int fullHeight;

    public GroupHeaderHolder(View itemView, int fullHeight) {
        super(itemView);
        this.fullHeight = fullHeight;
    }
}
