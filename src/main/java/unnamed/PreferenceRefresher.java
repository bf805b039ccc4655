package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.BaseAdapter;

/**
 * Updates the list of a preference screen after its preferences changed.
 */
public final class PreferenceRefresher {
    public final BaseAdapter adapter;
    public final Handler handler = new Handler(Looper.getMainLooper());
    // refreshes the list, posted once after a batch of changes
    public final DelayedAction syncTask = new DelayedAction(this, (byte) 21);

    public PreferenceRefresher(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public final void refresh() {
        this.adapter.notifyDataSetChanged();
    }
}
