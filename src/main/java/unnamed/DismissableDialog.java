package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;

import java.util.HashMap;

/**
 * The cast dialog: the router, the route whose volume is being changed, and the volumes of
 * muted routes to restore.
 */
public class DismissableDialog extends Dialog {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final HashMap<String, Integer> volumesBeforeMute = new HashMap<>();
    public final CastMediaRouter router = new CastMediaRouter();
    public MediaRoute trackedRoute;
    /** The selected route with its members; groupingEnabled when routes can be grouped. */
    public MediaRoute selectedRoute;
    public boolean groupingEnabled;
    public final HolderList recyclerView = new HolderList();
    public final HashMap<String, RouteHolder> holdersById = new HashMap<>();
    public SeekBar.OnSeekBarChangeListener volumeChangeListener;

    public DismissableDialog(Context context) {
        super(context);
        this.context = context;
    }
}
