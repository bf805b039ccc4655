package unnamed;

import android.content.Context;

/** Draws the clock widgets again after a widget setting was stored. */
public final class PreviewRefresher implements WidgetProvider {
    public final Context context;

    public PreviewRefresher(Context context) {
        this.context = context;
    }

    public final void refresh() {
        ClockWidgetProvider.updateAll(this.context);
    }
}
