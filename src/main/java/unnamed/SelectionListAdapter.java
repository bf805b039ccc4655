package unnamed;

import android.widget.BaseAdapter;

/** A list with one selected row; a row's tag is its index. */
public abstract class SelectionListAdapter extends BaseAdapter {
    public int selectedIndex;
}
