package unnamed;

import java.util.ArrayList;

/** The item holders of a list, by position. */
public final class HolderList {
    public final ArrayList<ItemViewHolder> holders = new ArrayList<>();

    public final ItemViewHolder findHolderAt(int position) {
        return position >= 0 && position < this.holders.size() ? this.holders.get(position) : null;
    }
}
