package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;

/**
 * Puts a drawn clock image into one clock widget.
 */
public final class ClockWidgetUpdater {
    public final AppWidgetManager appWidgetManager;
    public final int appWidgetId;

    public ClockWidgetUpdater(Context context, int appWidgetId) {
        this.appWidgetManager = AppWidgetManager.getInstance(context);
        this.appWidgetId = appWidgetId;
    }
}
