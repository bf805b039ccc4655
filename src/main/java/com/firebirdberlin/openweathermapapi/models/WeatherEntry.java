package com.firebirdberlin.openweathermapapi.models;

/**
 * The current weather of one place. timestamp is the time of the observation in ms, -1 while no
 * data has been stored; temperature is in degrees Celsius, windSpeed in m/s and windDirection in
 * degrees (-1 unknown).
 */
public final class WeatherEntry {
    // Older data no longer describes the weather outside.
    public static final long MAX_AGE_MILLIS = 8 * 60 * 60 * 1000L;

    public long timestamp = -1L;
    public double temperature = 0.;
    public String weatherIcon = "";
    public String description = "";
    public String cityName = "";
    public int humidity = -1;
    public double windSpeed = -1.;
    public int windDirection = -1;

    public boolean isValid() {
        return timestamp > 0L && System.currentTimeMillis() - timestamp < MAX_AGE_MILLIS;
    }
}
