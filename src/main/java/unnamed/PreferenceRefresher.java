package unnamed;

import android.widget.BaseAdapter;

/**
 * Updates the list of a preference screen after its preferences changed.
 */
public final class PreferenceRefresher {
    public final BaseAdapter adapter;

    public PreferenceRefresher(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public final void refresh() {
        this.adapter.notifyDataSetChanged();
    }
}
