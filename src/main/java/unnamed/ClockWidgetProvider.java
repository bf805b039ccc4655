/*
 * Draws the clock widget. Each widget id gets an off-screen view of the current time, with an
 * optional cyan glow, above the weather. The view is sized to the widget's largest size and
 * handed, with a RemoteViews for R.layout.clock_widget, to TaskRunnable. onUpdate,
 * onAppWidgetOptionsChanged and updateAll all go through the static update, so every trigger
 * redraws the same way. Settings are read with SettingsController.keyFor and the widget id, so
 * each widget keeps its own glow radius and icon size.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.firebirdberlin.nightdream.R;
import com.firebirdberlin.nightdream.ui.WeatherLayout;

import java.util.Date;

/**
 * The clock widget: the time is drawn with the widget's glow radius, the weather below it, into an image, which
 * TaskRunnable 18 puts into the widget.
 */
public final class ClockWidgetProvider extends AppWidgetProvider {
    /**
     * The glow radius used when the widget has no stored glowRadius.
     */
    public static final int GLOW_RADIUS = 10;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            update(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        update(context, appWidgetManager, appWidgetId);
    }

    public static void updateAll(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Only widgets of this provider's component are redrawn.
        for (int appWidgetId : manager.getAppWidgetIds(new ComponentName(context, ClockWidgetProvider.class))) {
            update(context, manager, appWidgetId);
        }
    }

    static void update(Context context, AppWidgetManager manager, int appWidgetId) {
        SettingsController settings = new SettingsController(context);
        // A stored value of 0 or less switches the glow off; see the check below.
        int glowRadius = settings.prefs.getInt(SettingsController.keyFor(appWidgetId, "glowRadius"), GLOW_RADIUS);
        // the options give the widget's largest size in dp; a widget without options gets 4 x 2 cells
        Bundle options = manager.getAppWidgetOptions(appWidgetId);
        float density = context.getResources().getDisplayMetrics().density;
        // The cast truncates. For example, at density 2.0 a widget without options is drawn at 250
        // x 110 dp, which is 500 x 220 px.
        int maxWidth = (int) (density * options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 250));
        int maxHeight = (int) (density * options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 110));

        TextView clock = new TextView(context);
        clock.setText(DateFormat.getTimeFormat(context).format(new Date()));
        clock.setTextColor(Color.WHITE);
        clock.setGravity(Gravity.CENTER);
        // The single-argument setTextSize takes sp, while getTextSize below returns pixels.
        clock.setTextSize(48);
        if (glowRadius > 0) {
            clock.setShadowLayer(glowRadius, 0, 0, Color.CYAN);
        }
        // the weather below the time, its symbol in the size that the widget's settings store
        ClockSettings clockSettings = new ClockSettings(context);
        WeatherLayout weather = new WeatherLayout(context);
        weather.iconSizeFactor = settings.prefs.getInt(SettingsController.keyFor(appWidgetId, "weatherIconSizeFactor"), 3);
        weather.setColor(Color.WHITE);
        // The weather text is a third of the clock's text size in pixels.
        weather.setTextSize(clock.getTextSize() / 3);
        weather.update(clockSettings.showWeather() ? clockSettings.getWeatherEntry() : null);
        LinearLayout image = new LinearLayout(context);
        image.setOrientation(LinearLayout.VERTICAL);
        image.setGravity(Gravity.CENTER);
        // The clock has zero height and weight 1, so it fills whatever height the weather row
        // leaves.
        image.addView(clock, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        image.addView(weather);
        // The view is never attached to a window, so it must be measured and laid out by hand at
        // the exact widget size before it can be drawn. Without this it stays at zero size.
        image.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY));
        image.layout(0, 0, maxWidth, maxHeight);

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.clock_widget);
        // run is called directly, so the image is handed over on the calling thread rather than
        // posted.
        new TaskRunnable(new ClockWidgetUpdater(context, appWidgetId),
                new TypedHolder(new WidgetSnapshot(image, maxWidth, maxHeight), remoteViews, (byte) 0),
                (byte) 18).run();
    }
}
