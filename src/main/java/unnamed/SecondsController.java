/*
 * Gives SecondsListener the context under which layout 9's seconds choice is stored; prefs is
 * built from the same context.
 */
package unnamed;

import android.content.Context;

/** The seconds choice of the clock layout 9. */
public final class SecondsController {
    public final Context context;
    public final ClockSettings prefs;

    public SecondsController(Context context) {
        this.context = context;
        this.prefs = new ClockSettings(context);
    }

    public final Context getContext() {
        return this.context;
    }
}
