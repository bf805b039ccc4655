package com.firebirdberlin.nightdream.ui;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.firebirdberlin.openweathermapapi.models.WeatherEntry;

import java.util.Locale;

/**
 * One hour of the forecast on the weather screen: time, symbol of the sky, temperature, humidity
 * and wind.
 */
public final class WeatherForecastLayout extends LinearLayout {
    // the icon width of the weather widget (px); the forecast rows size their icon by row height
    public static int iconWidth;
    public final LinearLayout rowView;
    public final TextView timeView;
    public final TextView iconView;
    public final TextView temperatureView;
    public final TextView detailsView;

    public WeatherForecastLayout(Context context) {
        super(context);
        rowView = new LinearLayout(context);
        rowView.setOrientation(HORIZONTAL);
        rowView.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        rowView.setPadding(pad, pad / 2, pad, pad / 2);
        timeView = new TextView(context);
        iconView = new TextView(context);
        temperatureView = new TextView(context);
        detailsView = new TextView(context);
        iconView.setGravity(Gravity.CENTER);
        iconView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        rowView.addView(timeView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2f));
        rowView.addView(iconView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        rowView.addView(temperatureView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        rowView.addView(detailsView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2f));
        addView(rowView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // once the row is attached and laid out, the icon becomes a square of the row's height
        post(new unnamed.TaskRunner2(this, (byte) 21));
    }

    public void update(WeatherEntry entry) {
        timeView.setText(DateFormat.format("EEE HH:mm", entry.timestamp));
        iconView.setText(WeatherLayout.symbolFor(entry.weatherIcon == null ? "" : entry.weatherIcon));
        iconView.setTextColor(WeatherLayout.colorFor(entry.weatherIcon == null ? "" : entry.weatherIcon));
        temperatureView.setText(String.format(Locale.getDefault(), "%d°C", Math.round(entry.temperature)));
        // unknown humidity or wind (-1) is left out
        StringBuilder details = new StringBuilder();
        if (entry.humidity >= 0) {
            details.append(entry.humidity).append(" %");
        }
        if (entry.windSpeed >= 0.) {
            if (details.length() > 0) {
                details.append("  ");
            }
            details.append(String.format(Locale.getDefault(), "%.1f m/s", entry.windSpeed));
        }
        detailsView.setText(details);
    }
}
