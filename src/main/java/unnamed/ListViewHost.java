package unnamed;

import android.content.Context;
import android.widget.ListView;

/**
 * The list of a drop-down; pendingRunnable is a press-state update waiting to run.
 */
public class ListViewHost extends ListView {
    public Runnable pendingRunnable;

    public ListViewHost(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
