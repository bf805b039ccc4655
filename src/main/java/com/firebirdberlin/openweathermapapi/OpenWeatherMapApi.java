/*
 * Fetches the OpenWeatherMap forecast for a city's coordinates and maps each list item to a
 * WeatherEntry. The server address and API key come from the clock preferences, and the body is
 * read through WeatherFetcher. Each item's main, wind and first weather object fill one entry. A
 * missing required field aborts with a JSONException.
 */
package com.firebirdberlin.openweathermapapi;

import android.content.Context;

import com.firebirdberlin.nightdream.R;
import com.firebirdberlin.openweathermapapi.models.City;
import com.firebirdberlin.openweathermapapi.models.WeatherEntry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ClockSettings;
import unnamed.WeatherFetcher;

/**
 * The 3-hourly forecast of OpenWeatherMap; server address and key are the settings
 * "weatherServerOpenWeatherMap" and "openWeatherMapApiKey".
 */
public final class OpenWeatherMapApi {

    public static List<WeatherEntry> fetchHourlyWeatherData(Context context, City city) throws IOException, JSONException {
        String server = WeatherFetcher.serverAddress(context, "weatherServerOpenWeatherMap", R.string.weather_server_open_weather_map);
        // An unset key is sent as an empty appid.
        String apiKey = ClockSettings.getPreferences(context).getString("openWeatherMapApiKey", "");
        // units=metric makes temp Celsius and wind speed m/s, the units WeatherEntry holds.
        String url = String.format(Locale.US, "%s/data/2.5/forecast?lat=%.4f&lon=%.4f&units=metric&appid=%s",
                server, city.lat, city.lon, apiKey);
        JSONArray list = new JSONObject(WeatherFetcher.read(url, null)).getJSONArray("list");
        List<WeatherEntry> entries = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.getJSONObject(i);
            JSONObject main = item.getJSONObject("main");
            WeatherEntry entry = new WeatherEntry();
            // dt is in seconds; e.g. 1700000000 becomes 1700000000000 ms.
            entry.timestamp = item.getLong("dt") * 1000L;
            entry.temperature = main.getDouble("temp");
            entry.humidity = main.optInt("humidity", -1);
            JSONObject wind = item.optJSONObject("wind");
            // Without a wind block, speed and direction keep their -1 defaults.
            if (wind != null) {
                entry.windSpeed = wind.optDouble("speed", -1.);
                entry.windDirection = wind.optInt("deg", -1);
            }
            JSONArray weather = item.optJSONArray("weather");
            // Only the first weather condition is used; its icon code is already in the form
            // WeatherLayout maps.
            if (weather != null && weather.length() > 0) {
                entry.weatherIcon = weather.getJSONObject(0).optString("icon", "");
                entry.description = weather.getJSONObject(0).optString("description", "");
            }
            entry.cityName = city.name;
            entries.add(entry);
        }
        return entries;
    }
}
