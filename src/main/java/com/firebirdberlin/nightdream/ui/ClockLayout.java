/*
 * Builds the clock screen from an inflated layout and keeps its views in step with settings held
 * in fields. Each setter stores its value, then reapplies what it affects through applyColors,
 * applyTypefaces, applyVisibility or updateTime. updateTime formats the time into coloured spans
 * and, while attached, posts the single tick runnable for the next redraw; detaching cancels it.
 * updateLayout derives the time's text size from the available room, then sizes the other lines
 * and the analog clock and reloads the calendar event.
 */
package com.firebirdberlin.nightdream.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.firebirdberlin.nightdream.CustomAnalogClock;
import com.firebirdberlin.nightdream.R;
import com.firebirdberlin.openweathermapapi.models.WeatherEntry;

import java.util.Calendar;
import java.util.Locale;

import unnamed.LayoutPreferences;

/**
 * The clock: the time, a date line, a divider, an info line with the weather and the next calendar
 * event, and the weather details. The time is drawn from timeFormat with hours, minutes and
 * seconds each in their own colour and redrawn at every change of its smallest field. The analog
 * layouts show an analog clock in the time's place.
 */
public final class ClockLayout extends LinearLayout {
    public final TextView timeView;
    public final TextView dateView;
    public final View divider;
    public final View infoLine;
    public final TextView calendarView;
    public final TextView weatherDetailsView;
    // 0 sits in the info line, 1 beside the date in compact mode.
    public final WeatherLayout[] weatherLayouts = new WeatherLayout[2];
    // made when an analog layout is first shown
    public CustomAnalogClock analogClock;

    public int layoutId = 0;
    public int primaryColor = Color.WHITE;
    public int colorHours = Color.WHITE;
    public int colorMinutes = Color.WHITE;
    public int colorSeconds = Color.WHITE;
    /**
     * A percentage expected in 0..100; setupBackground turns it into the panel's alpha.
     */
    public int backgroundTransparency = 100;
    public Typeface typeface = Typeface.DEFAULT;
    public int textStyle = Typeface.NORMAL;
    public String dateFormat = "EEEE, d MMMM";
    public String timeFormat = "HH:mm";
    /**
     * Only selects the am/pm sizing and the calendar event's time pattern; the time itself follows
     * timeFormat.
     */
    public boolean is24Hour = true;
    public int dateLineStyle = Typeface.NORMAL;
    public boolean dateLineVisible = true;
    public boolean dateLineHighlighted = false;
    public int infoLineStyle = Typeface.NORMAL;
    public boolean infoLineVisible = true;
    public boolean infoLineHighlighted = false;
    public boolean showDivider = false;
    public boolean mirrorText = false;
    public boolean showCalendarEvents = false;
    public boolean showWeather = false;
    public boolean compactMode = false;
    // seconds mode 1 draws the seconds at half the size
    public boolean smallSeconds = false;
    /**
     * A single fixed instance, so removeCallbacks(tick) can find and cancel the posted runnable; a
     * new lambda per post would not match.
     */
    public final Runnable tick = this::updateTime;

    public ClockLayout(Context context) {
        this(context, null);
    }

    public ClockLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Attaching to this layout places the inflated children inside it, so the lookups below
        // find them.
        LayoutInflater.from(context).inflate(R.layout.clock_layout, this, true);
        timeView = findViewById(R.id.clock_time);
        dateView = findViewById(R.id.clock_date);
        divider = findViewById(R.id.clock_divider);
        infoLine = findViewById(R.id.clock_info_line);
        calendarView = findViewById(R.id.clock_calendar);
        weatherDetailsView = findViewById(R.id.clock_weather_details);
        weatherLayouts[0] = findViewById(R.id.clock_weather);
        weatherLayouts[1] = findViewById(R.id.clock_weather_compact);
        int pad = dp(8);
        setPadding(pad, pad, pad, pad);
        applyColors();
        applyVisibility();
        // The view is not attached yet, so this only fills in the text; the tick chain starts from
        // onAttachedToWindow.
        updateTime();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateTime();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the one pending tick; updateTime posts no other while detached.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    public void setLayout(int layoutId) {
        this.layoutId = layoutId;
        boolean analog = LayoutPreferences.isAnalog(layoutId);
        // The analog clock is made once and added at index 0, so it sits above the date line. It
        // is 200 dp until updateLayout sizes it.
        if (analog && analogClock == null) {
            analogClock = new CustomAnalogClock(getContext());
            addView(analogClock, 0, new LayoutParams(dp(200), dp(200)));
        }
        if (analogClock != null) {
            analogClock.setVisibility(analog ? VISIBLE : GONE);
        }
        timeView.setVisibility(analog ? GONE : VISIBLE);
    }

    public void setPrimaryColor(int color) {
        primaryColor = color;
        applyColors();
    }

    public void setColorHours(int color) {
        // The time view's base colour is colorHours, so separators such as ':' take it too.
        // applyColors sets that base, and updateTime rebuilds the spans.
        colorHours = color;
        applyColors();
        updateTime();
    }

    public void setColorMinutes(int color) {
        colorMinutes = color;
        // Minutes and seconds exist only as spans, so rebuilding the text is enough.
        updateTime();
    }

    public void setColorSeconds(int color) {
        colorSeconds = color;
        updateTime();
    }

    // 0 is an opaque black panel behind the clock, 100 no panel at all.
    public void setBackgroundTransparency(int percent) {
        backgroundTransparency = percent;
        setupBackground(null);
    }

    // A given drawable (the border while the clock is dragged) replaces the panel; null restores
    // the panel.
    public void setupBackground(Drawable drawable) {
        if (drawable == null) {
            drawable = new ColorDrawable(Color.BLACK);
            // Integer maths: a transparency of 40 gives 255 * 60 / 100 = 153.
            drawable.setAlpha(255 * (100 - backgroundTransparency) / 100);
        }
        setBackground(drawable);
    }

    public void setTypeface(Typeface typeface) {
        // A null typeface falls back to the default, so applyTypefaces always has one.
        this.typeface = typeface == null ? Typeface.DEFAULT : typeface;
        applyTypefaces();
    }

    public void setTextStyle(int style) {
        textStyle = style;
        applyTypefaces();
    }

    public void setDateFormat(String format) {
        dateFormat = format;
        updateTime();
    }

    public void setTimeFormat(String format, boolean is24Hour) {
        timeFormat = format;
        this.is24Hour = is24Hour;
        updateTime();
    }

    public void setDateLineOptions(int style, boolean visible, boolean highlighted) {
        dateLineStyle = style;
        dateLineVisible = visible;
        dateLineHighlighted = highlighted;
        applyTypefaces();
        applyColors();
        applyVisibility();
    }

    public void setInfoLineOptions(int style, boolean visible, boolean highlighted) {
        infoLineStyle = style;
        infoLineVisible = visible;
        infoLineHighlighted = highlighted;
        applyTypefaces();
        applyColors();
        applyVisibility();
    }

    public void setWeatherLocation(boolean show) {
        for (WeatherLayout layout : weatherLayouts) {
            layout.setShowLocation(show);
        }
    }

    public void setWeatherIconMode(int mode) {
        for (WeatherLayout layout : weatherLayouts) {
            layout.iconMode = mode;
        }
        applyColors();
    }

    public void setWeatherIconSizeFactor(int factor) {
        for (WeatherLayout layout : weatherLayouts) {
            layout.iconSizeFactor = factor;
        }
        // Reuses the time's current pixel size, so the weather layouts resize without measuring
        // again.
        applyTextSizes(timeView.getTextSize());
    }

    public void setShowDivider(boolean show) {
        showDivider = show;
        applyVisibility();
    }

    public void setShowWeather(boolean show) {
        showWeather = show;
        applyVisibility();
    }

    // Compact mode puts the weather beside the date and leaves out the info line.
    public void setCompactMode(boolean compact) {
        compactMode = compact;
        applyVisibility();
    }

    // Mirrored text reads right in a reflection, e.g. on a windscreen.
    public void setMirrorText(boolean mirror) {
        mirrorText = mirror;
        // Reapplies the current magnitude so the new sign of scaleX takes effect at once.
        setScaleFactor(getAbsScaleFactor());
    }

    public void updateWeather(WeatherEntry entry, boolean animated) {
        for (WeatherLayout layout : weatherLayouts) {
            // Each layout receives the entry, null included, before the details check below.
            layout.update(entry);
            if (animated) {
                layout.setAlpha(0.f);
                layout.animate().alpha(1.f).setDuration(500);
            }
        }
        // A null entry or a timestamp of 0 or less counts as no weather and clears the details
        // line.
        if (entry == null || entry.timestamp <= 0L) {
            weatherDetailsView.setText("");
            return;
        }
        weatherDetailsView.setText(getContext().getString(
                R.string.clock_weather_details, entry.humidity, entry.windSpeed));
    }

    /**
     * Sizes the text for the given room: the time takes 80 % of the width, in landscape 50 %
     * unless this is a preview; a height above 0 limits the time to half of it.
     */
    public void updateLayout(int width, int height, Configuration config, boolean isPreview) {
        if (width <= 0) {
            return;
        }
        float share = (config.orientation == Configuration.ORIENTATION_LANDSCAPE && !isPreview) ? 0.5f : 0.8f;
        Paint paint = new Paint();
        paint.setTypeface(timeView.getTypeface());
        // Text width grows in proportion to text size, so one measurement at 100 px gives the size
        // that fills the wanted width. Spans are ignored, so am/pm or small seconds are measured
        // at full size.
        paint.setTextSize(100.f);
        float textWidth = paint.measureText(timeView.getText().toString());
        // For example, a width of 1000 px, share 0.8 and text 250 px wide at 100 px give 320 px; a
        // height of 400 then caps it at 200. Empty text falls back to 60 dp.
        float size = textWidth > 0.f ? 100.f * width * share / textWidth : dp(60);
        if (height > 0) {
            size = Math.min(size, height * 0.5f);
        }
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        applyTextSizes(size);
        // the analog clock takes the time's share of the width, a square
        if (analogClock != null) {
            // For example, width 1000, share 0.8 and height 400 give min(800, 200), a 200 px
            // square.
            int side = (int) (height > 0 ? Math.min(width * share, height * 0.5f) : width * share);
            analogClock.getLayoutParams().width = side;
            analogClock.getLayoutParams().height = side;
        }
        // Within this class the calendar is queried only here, so the event line refreshes with
        // each layout pass.
        updateCalendarEvents();
        requestLayout();
    }

    public void setClockSize(float scale, boolean animated) {
        if (animated) {
            // Animates over one second; the negative X scale keeps mirrored text mirrored.
            animate().scaleX(mirrorText ? -scale : scale).scaleY(scale).setDuration(1000);
        } else {
            setScaleFactor(scale);
        }
    }

    public void setScaleFactor(float scale) {
        setScaleX(mirrorText ? -scale : scale);
        setScaleY(scale);
    }

    public float getAbsScaleFactor() {
        // This class never negates scaleY, so it gives the magnitude while scaleX may carry the
        // mirror sign.
        return Math.abs(getScaleY());
    }

    public float getScaledWidth() {
        return getWidth() * getAbsScaleFactor();
    }

    public float getScaledHeight() {
        return getHeight() * getAbsScaleFactor();
    }

    public void updateTime() {
        // Cancelling first keeps repeated calls, such as those from setters, from stacking several
        // posted ticks.
        removeCallbacks(tick);
        Calendar now = Calendar.getInstance();
        timeView.setText(formatTime(now));
        dateView.setText(DateFormat.format(dateFormat, now));
        long millis = now.getTimeInMillis();
        // The next redraw comes at the next full second when seconds are shown, else at the next
        // full minute.
        long delay = timeFormat.contains("s") ? 1000 - millis % 1000 : 60000 - millis % 60000;
        // While detached nothing is posted; onAttachedToWindow calls this again to resume.
        if (isAttachedToWindow()) {
            postDelayed(tick, delay);
        }
    }

    // Runs of H/h/k/K take the hours colour, m the minutes colour, s the seconds colour; in
    // 12-hour mode the am/pm marker is drawn small. Text in quotes is copied as it is.
    CharSequence formatTime(Calendar time) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        String format = timeFormat;
        int n = format.length();
        int i = 0;
        while (i < n) {
            char c = format.charAt(i);
            // A quote opens literal text that runs to the next quote or to the end; two quotes in
            // a row stand for one quote character.
            if (c == '\'') {
                int end = format.indexOf('\'', i + 1);
                if (end < 0) {
                    end = n;
                }
                text.append(end == i + 1 ? "'" : format.substring(i + 1, end));
                // With no closing quote, end is n, so i passes n and the loop ends.
                i = end + 1;
                continue;
            }
            if (!Character.isLetter(c)) {
                text.append(c);
                i++;
                continue;
            }
            int j = i;
            // Collects a run of the same letter, so "HH" is formatted as one field and spanned as
            // one piece.
            while (j < n && format.charAt(j) == c) {
                j++;
            }
            int start = text.length();
            // Each run is formatted on its own. For example, "HH:mm" at 07:05 appends "07", then
            // ':' through the non-letter branch above, then "05".
            text.append(DateFormat.format(format.substring(i, j), time));
            int end = text.length();
            Object span = null;
            if (c == 'H' || c == 'h' || c == 'k' || c == 'K') {
                span = new ForegroundColorSpan(colorHours);
            } else if (c == 'm') {
                span = new ForegroundColorSpan(colorMinutes);
            } else if (c == 's') {
                span = new ForegroundColorSpan(colorSeconds);
            } else if (c == 'a' && !is24Hour) {
                span = new RelativeSizeSpan(0.4f);
            }
            // Letters that get no span, such as d or E, keep the time view's base colour,
            // colorHours.
            if (span != null) {
                text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (c == 's' && smallSeconds) {
                // This is added on top of the colour span, so small seconds keep colorSeconds.
                text.setSpan(new RelativeSizeSpan(0.5f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i = j;
        }
        return text;
    }

    // The next event of the coming 24 hours; needs the calendar permission.
    void updateCalendarEvents() {
        String title = null;
        Context context = getContext();
        if (showCalendarEvents
                && context.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            long now = System.currentTimeMillis();
            Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
            // The instances URI takes the window's begin and end in milliseconds as two path
            // segments: now until 24 hours later.
            builder.appendPath(Long.toString(now));
            builder.appendPath(Long.toString(now + 24 * 60 * 60 * 1000L));
            try (Cursor cursor = context.getContentResolver().query(builder.build(),
                    new String[]{CalendarContract.Instances.TITLE, CalendarContract.Instances.BEGIN},
                    CalendarContract.Instances.BEGIN + " >= ?", new String[]{Long.toString(now)},
                    CalendarContract.Instances.BEGIN + " ASC")) {
                if (cursor != null && cursor.moveToFirst()) {
                    Calendar begin = Calendar.getInstance();
                    // Column 1 is BEGIN and column 0 is TITLE, following the order of the
                    // projection.
                    begin.setTimeInMillis(cursor.getLong(1));
                    title = DateFormat.format(is24Hour ? "HH:mm" : "h:mm a", begin) + " " + cursor.getString(0);
                }
            }
        }
        // A null title hides the line, which includes the cases where the option is off or the
        // permission is missing.
        calendarView.setText(title);
        calendarView.setVisibility(title == null ? GONE : VISIBLE);
    }

    void applyColors() {
        // Keeps the RGB of primaryColor and sets its alpha to 0x99, about 60 % opacity.
        int dimmed = (primaryColor & 0x00ffffff) | 0x99000000;
        timeView.setTextColor(colorHours);
        dateView.setTextColor(dateLineHighlighted ? primaryColor : dimmed);
        int infoColor = infoLineHighlighted ? primaryColor : dimmed;
        calendarView.setTextColor(infoColor);
        weatherDetailsView.setTextColor(infoColor);
        for (WeatherLayout layout : weatherLayouts) {
            layout.setColor(infoColor);
        }
        // The divider always takes the full primary colour, whatever the highlight flags say.
        divider.setBackgroundColor(primaryColor);
    }

    void applyTypefaces() {
        timeView.setTypeface(typeface, textStyle);
        dateView.setTypeface(typeface, dateLineStyle);
        // One typeface object with the info style serves all the info views.
        Typeface info = Typeface.create(typeface, infoLineStyle);
        calendarView.setTypeface(info);
        weatherDetailsView.setTypeface(info);
        for (WeatherLayout layout : weatherLayouts) {
            layout.setTypeface(info);
        }
    }

    void applyVisibility() {
        dateView.setVisibility(dateLineVisible ? VISIBLE : GONE);
        divider.setVisibility(showDivider ? VISIBLE : GONE);
        // Compact mode hides the info line whatever infoLineVisible says.
        infoLine.setVisibility(infoLineVisible && !compactMode ? VISIBLE : GONE);
        // Weather shows in at most one of the two places, chosen by compactMode.
        weatherLayouts[0].setVisibility(showWeather && !compactMode ? VISIBLE : GONE);
        weatherLayouts[1].setVisibility(showWeather && compactMode ? VISIBLE : GONE);
    }

    // Date and info lines are a fifth of the time's height, at least 14 dp.
    void applyTextSizes(float timeSize) {
        // For example, a 200 px time gives 40 px lines and 32 px weather details; for small clocks
        // the 14 dp floor wins.
        float size = Math.max(timeSize / 5.f, dp(14));
        dateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        calendarView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        weatherDetailsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * 0.8f);
        for (WeatherLayout layout : weatherLayouts) {
            layout.setTextSize(size);
        }
    }

    int dp(int dp) {
        // Converts using the display density and truncates to whole pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
