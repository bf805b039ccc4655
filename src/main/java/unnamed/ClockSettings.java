package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.location.Location;
import android.text.format.DateFormat;

import com.firebirdberlin.openweathermapapi.models.WeatherEntry;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The clock's settings, read once from the preferences file "NightDream preferences". Settings of
 * one clock layout are stored under layoutKey(layout, name).
 */
public final class ClockSettings {
    public static final String PREFS_KEY = "NightDream preferences";
    public static final int LAYOUT_COUNT = 10;

    public final Context context;
    public final SharedPreferences preferences;
    public final Preferences features;

    public final int clockLayout;
    public final int backgroundTransparency;
    public final String dateFormat;
    public final String timeFormat;
    public final int dateLineStyle;
    public final boolean dateLineVisible;
    public final boolean dateLineHighlighted;
    public final int infoLineStyle;
    public final boolean infoLineVisible;
    public final boolean infoLineHighlighted;
    public final int weatherIconMode;
    public final boolean mirrorText;
    public final int textStyle;
    public final boolean showWeatherDetails;
    public final int animationMode;
    public final int screenOrientation;
    public float storedBrightness;
    public final boolean autoSnooze;
    public final long snoozeTimeInMillis;
    public final long alarmTime;
    public final boolean standbyEnabled;
    public final boolean requiresCharging;
    public final Set<Integer> scheduleDays;
    public final int scheduleStart;
    public final int scheduleEnd;
    public final int timeoutMinutes;
    public final boolean lockEnabled;
    public final long lastReviewRequestTime;
    /** The setting whether an imported clock layout replaces the present values. */
    public final String importKey = "clockLayoutImportOverwrite";

    public ClockSettings(Context context) {
        this.context = context;
        SharedPreferences prefs = getPreferences(context);
        this.preferences = prefs;
        this.features = Preferences.getInstance(context);

        this.clockLayout = prefs.getInt("clockLayout", 0);
        this.backgroundTransparency = prefs.getInt("clockBackgroundTransparency", 100);
        this.dateFormat = prefs.getString("dateFormat",
                DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEEEdMMMM"));
        this.timeFormat = prefs.getString("timeFormat",
                DateFormat.is24HourFormat(context) ? "HH:mm" : "h:mm a");
        this.dateLineStyle = prefs.getInt("dateLineStyle", 0);
        this.dateLineVisible = prefs.getBoolean("dateLineVisible", true);
        this.dateLineHighlighted = prefs.getBoolean("dateLineHighlighted", false);
        this.infoLineStyle = prefs.getInt("infoLineStyle", 0);
        this.infoLineVisible = prefs.getBoolean("infoLineVisible", true);
        this.infoLineHighlighted = prefs.getBoolean("infoLineHighlighted", false);
        this.weatherIconMode = prefs.getInt("weatherIconMode", 0);
        this.mirrorText = prefs.getBoolean("mirrorText", false);
        this.textStyle = prefs.getInt("textStyle", 0);
        this.showWeatherDetails = prefs.getBoolean("showWeatherDetails", false);
        // 2 moves the clock now and then, 3 fades it out and in, others keep it still.
        this.animationMode = prefs.getInt("animationMode", 2);
        // -1 leaves the orientation to the sensor.
        this.screenOrientation = prefs.getInt("screenOrientation", -1);
        // -0.9 to 1.0; below 0 the screen is dimmed beyond the lowest backlight.
        this.storedBrightness = prefs.getFloat("brightness", 0.5f);
        this.autoSnooze = prefs.getBoolean("autoSnooze", false);
        this.snoozeTimeInMillis = 60000L * prefs.getInt("snoozeTimeInMinutes", 5);
        // Millis of the next alarm; 0, long past, when none is set.
        this.alarmTime = prefs.getLong("nextAlarmTime", 0L);
        this.standbyEnabled = prefs.getBoolean("standbyEnabledWhileConnected", false);
        this.requiresCharging = prefs.getBoolean("scheduleRequiresCharging", false);
        // Calendar weekdays, 1 Sunday to 7 Saturday, stored as strings.
        Set<String> days = prefs.getStringSet("scheduleDays", null);
        this.scheduleDays = new HashSet<>();
        if (days == null) {
            for (int day = 1; day <= 7; day++) {
                this.scheduleDays.add(day);
            }
        } else {
            for (String day : days) {
                this.scheduleDays.add(Integer.valueOf(day));
            }
        }
        // Minutes of the day; equal start and end cover the whole day.
        this.scheduleStart = prefs.getInt("scheduleStart", 0);
        this.scheduleEnd = prefs.getInt("scheduleEnd", 0);
        // -1 keeps the clock running without limit.
        this.timeoutMinutes = prefs.getInt("timeoutMinutes", -1);
        this.lockEnabled = prefs.getBoolean("lockEnabled", false);
        this.lastReviewRequestTime = prefs.getLong("lastReviewRequestTime", 0L);
    }

    public final boolean getSetting(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
    }

    public static String layoutKey(int layout, String name) {
        return name + "_" + layout;
    }

    public static boolean useCompactMode(Context context) {
        return getPreferences(context).getBoolean("compactMode", false);
    }

    /** The clock shows the stored layout; a layout id out of range falls back to layout 0. */
    public final int resolveClockLayout(int layout, boolean preview) {
        return layout >= 0 && layout < LAYOUT_COUNT ? layout : 0;
    }

    public final int getColorHours(int layout) {
        return this.preferences.getInt(layoutKey(layout, "colorHours"), primaryColor());
    }

    public final int getColorMinutes(int layout) {
        return this.preferences.getInt(layoutKey(layout, "colorMinutes"), primaryColor());
    }

    public final int getColorSeconds(int layout) {
        return this.preferences.getInt(layoutKey(layout, "colorSeconds"),
                this.preferences.getInt("secondaryColor", -4013374));
    }

    int primaryColor() {
        return this.preferences.getInt("clockColor", -14575885);
    }

    public final void setHourColor(int color, int layout) {
        this.preferences.edit().putInt(layoutKey(layout, "colorHours"), color).apply();
    }

    public final void setMinuteColor(int color, int layout) {
        this.preferences.edit().putInt(layoutKey(layout, "colorMinutes"), color).apply();
    }

    public final void setSecondColor(int color, int layout) {
        this.preferences.edit().putInt(layoutKey(layout, "colorSeconds"), color).apply();
    }

    /** A suggested background image chosen for a layout: its address and its name. */
    public final void saveBackground(String uri, String title, int layout) {
        this.preferences.edit().putString(layoutKey(layout, "backgroundImage"), uri)
                .putString(layoutKey(layout, "backgroundImageTitle"), title).apply();
    }

    /** 0 no seconds, 1 small seconds, 2 normal seconds. */
    public final int getSecondsMode(int layout) {
        return this.preferences.getInt(layoutKey(layout, "secondsMode"), 0);
    }

    /** The font in "font" (an asset path or a file:// address); the system font without one. */
    public final Typeface getTypeface() {
        Typeface typeface = FontLoader.loadTypeface(this.context, this.preferences.getString("font", null));
        return typeface != null ? typeface : Typeface.DEFAULT;
    }

    public final boolean showWeather() {
        return this.preferences.getBoolean("showWeather", false);
    }

    /** The last downloaded weather, stored as JSON under "weatherEntry". */
    public final WeatherEntry getWeatherEntry() {
        String json = this.preferences.getString("weatherEntry", null);
        WeatherEntry entry = json != null ? new Gson().fromJson(json, WeatherEntry.class) : null;
        return entry != null ? entry : new WeatherEntry();
    }

    /** 1 plain colour, 4 a slideshow of the background images. */
    public final int getBackgroundMode() {
        return this.preferences.getInt("backgroundMode", 1);
    }

    public final float currentBrightness() {
        return this.preferences.getFloat("dimLevel", 0.f);
    }

    public final void setBrightness(float value) {
        this.storedBrightness = value;
        this.preferences.edit().putFloat("brightness", value).apply();
    }

    public final void setDimLevel(float value) {
        this.preferences.edit().putFloat("dimLevel", value).apply();
    }

    /** The clock's pinch-zoom scale in one orientation, 1 until zoomed. */
    public final float getScale(int orientation) {
        return this.preferences.getFloat("scaleClock_" + orientation, 1.f);
    }

    public final void saveScale(int orientation, float scale) {
        this.preferences.edit().putFloat("scaleClock_" + orientation, scale).apply();
    }

    /** True when alarm id is the snoozed one, so it rings again soon. */
    public final boolean hasAlarm(long id) {
        return id != -1L && id == this.preferences.getLong("snoozedAlarmId", -1L);
    }

    /** The last location fix, stored as "location_lat" and "location_lon"; 0, 0 before the first. */
    public final Location getLocation() {
        Location location = new Location("stored");
        location.setLatitude(Double.parseDouble(this.preferences.getString("location_lat", "0")));
        location.setLongitude(Double.parseDouble(this.preferences.getString("location_lon", "0")));
        return location;
    }

    // as text, so that a stored fix compares equal to the fix it came from
    public final void setLocation(Location location) {
        this.preferences.edit()
                .putString("location_lat", String.valueOf(location.getLatitude()))
                .putString("location_lon", String.valueOf(location.getLongitude()))
                .apply();
    }

    /**
     * The ambient mode to show for the mode asked for: dark (0) while the clock is dimmed below the
     * lowest backlight, lit (2) again once it is not.
     */
    public final int resolve(int mode) {
        return currentBrightness() < 0.f ? 0 : (mode == 0 ? 2 : mode);
    }

    public final boolean isScheduleEnabled() {
        return this.preferences.getBoolean("scheduleEnabled", false);
    }
}
