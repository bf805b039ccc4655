/*
 * Renders one weather reading as a symbol glyph, a rounded Celsius temperature and an optional
 * place name, side by side. update() maps the entry's icon code through symbolFor and, in icon
 * mode 1, colorFor. setColor, setTypeface and setTextSize style the texts: the icon follows the
 * text colour except in mode 1 and is scaled by iconSizeFactor. iconMode is read only when update
 * or setColor runs, so changing it alone recolours nothing until the next such call.
 */
package com.firebirdberlin.nightdream.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.firebirdberlin.openweathermapapi.models.WeatherEntry;

import java.util.Locale;

/**
 * One line of weather: a symbol for the sky, the temperature and, if wanted, the place.
 */
public final class WeatherLayout extends LinearLayout {
    public final TextView iconView;
    public final TextView temperatureView;
    public final TextView locationView;
    /**
     * 1 colours the icon by weather kind; any other value uses color.
     */
    public int iconMode = 0;
    /**
     * Icon text size in quarters of the text size: 4 gives the same size, 6 gives 1.5 times.
     */
    public int iconSizeFactor = 4;
    /**
     * Last colour passed to setColor, opaque white until then; update uses it for the icon outside
     * mode 1.
     */
    public int color = 0xffffffff;

    public WeatherLayout(Context context) {
        this(context, null);
    }

    public WeatherLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new TextView(context);
        temperatureView = new TextView(context);
        locationView = new TextView(context);
        addView(iconView);
        addView(temperatureView);
        addView(locationView);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        temperatureView.setPadding(pad, 0, pad, 0);
        // The place stays hidden until setShowLocation(true).
        locationView.setVisibility(GONE);
    }

    public void clear() {
        iconView.setText("");
        temperatureView.setText("");
        locationView.setText("");
    }

    public void update(WeatherEntry entry) {
        // A missing entry, or one without a positive timestamp (WeatherEntry starts at -1), blanks
        // all three texts.
        if (entry == null || entry.timestamp <= 0L) {
            clear();
            return;
        }
        // A null code becomes empty, which both lookups map to their default.
        String icon = entry.weatherIcon == null ? "" : entry.weatherIcon;
        iconView.setText(symbolFor(icon));
        // Icon mode 1 draws the sky in its own colour, any other mode in the text colour.
        iconView.setTextColor(iconMode == 1 ? colorFor(icon) : color);
        // Math.round of a double returns a long, which %d accepts; e.g. 21.5 shows 22°C and -0.4
        // shows 0°C.
        temperatureView.setText(String.format(Locale.getDefault(), "%d°C", Math.round(entry.temperature)));
        locationView.setText(entry.cityName);
    }

    public void setShowLocation(boolean show) {
        locationView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setColor(int color) {
        this.color = color;
        temperatureView.setTextColor(color);
        locationView.setTextColor(color);
        // In mode 1 the icon keeps its weather colour.
        if (iconMode != 1) {
            iconView.setTextColor(color);
        }
    }

    /**
     * The icon is left in its own typeface.
     */
    public void setTypeface(Typeface typeface) {
        temperatureView.setTypeface(typeface);
        locationView.setTypeface(typeface);
    }

    public void setTextSize(float px) {
        temperatureView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        locationView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        // Factor 4 draws the symbol as tall as the text.
        iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px * iconSizeFactor / 4.f);
    }

    // OpenWeatherMap icon codes: 01 clear, 02 few clouds, 03/04 clouds, 09/10 rain, 11 thunder,
    // 13 snow, 50 mist; the last letter is d for day, n for night.
    static String symbolFor(String icon) {
        // Only the first two characters choose the kind, and a trailing n selects the night
        // symbol; e.g. "10n" gives the umbrella, "01n" the moon, and a code shorter than two
        // characters gives an empty string.
        String code = icon.length() >= 2 ? icon.substring(0, 2) : "";
        boolean night = icon.endsWith("n");
        switch (code) {
            case "01": return night ? "☾" : "☀";
            case "02": return night ? "☾" : "⛅";
            case "03":
            case "04": return "☁";
            case "09":
            case "10": return "☂";
            case "11": return "⚡";
            case "13": return "❄";
            case "50": return "≡";
            default: return "";
        }
    }

    /**
     * Uses the same two-character key as symbolFor. Only the clear and few-clouds codes differ
     * between day and night, while 03, 04, 50 and unknown codes fall to the default colour.
     */
    static int colorFor(String icon) {
        String code = icon.length() >= 2 ? icon.substring(0, 2) : "";
        switch (code) {
            case "01":
            case "02": return icon.endsWith("n") ? 0xffb0bec5 : 0xffffc107;
            case "09":
            case "10": return 0xff42a5f5;
            case "11": return 0xffffeb3b;
            case "13": return 0xffe1f5fe;
            default: return 0xff9e9e9e;
        }
    }
}
