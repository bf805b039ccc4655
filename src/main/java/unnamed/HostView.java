package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** A view inside a HostActivity whose dialogs give the window back its full-screen settings. */
public class HostView extends FrameLayout {
    public HostView(Context context) {
        super(context);
    }
}
