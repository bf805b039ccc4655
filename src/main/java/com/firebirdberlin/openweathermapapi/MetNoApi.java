/*
 * Fetches MET Norway's compact location forecast for a city and turns each time step into a
 * WeatherEntry. fetchHourlyWeatherData builds the request from a configurable server address and
 * the city's coordinates, reads the body through WeatherFetcher with the package name, then walks
 * properties.timeseries. iconCode translates the service's symbol names into the two-digit
 * day/night codes that WeatherLayout draws. A missing required field or an unparsable time aborts
 * the whole list with an exception.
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.WeatherFetcher;

/**
 * The hourly forecast of MET Norway; its server address is the setting "weatherServerMetNo".
 */
public final class MetNoApi {

    public static List<WeatherEntry> fetchHourlyWeatherData(Context context, City city) throws IOException, JSONException, ParseException {
        String server = WeatherFetcher.serverAddress(context, "weatherServerMetNo", R.string.weather_server_met_no);
        // Locale.US keeps a decimal point in the coordinates whatever the device locale; four
        // decimals, e.g. lat 52.52 becomes 52.5200.
        String url = String.format(Locale.US, "%s/weatherapi/locationforecast/2.0/compact?lat=%.4f&lon=%.4f",
                server, city.lat, city.lon);
        // the service turns away requests without an identifying user agent
        String body = WeatherFetcher.read(url, context.getPackageName());
        JSONArray series = new JSONObject(body).getJSONObject("properties").getJSONArray("timeseries");
        // X parses the ISO 8601 zone designator, such as the trailing Z of UTC times.
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.US);
        List<WeatherEntry> entries = new ArrayList<>();
        for (int i = 0; i < series.length(); i++) {
            JSONObject step = series.getJSONObject(i);
            JSONObject data = step.getJSONObject("data");
            JSONObject details = data.getJSONObject("instant").getJSONObject("details");
            WeatherEntry entry = new WeatherEntry();
            // Times become epoch milliseconds, the unit WeatherEntry uses.
            entry.timestamp = time.parse(step.getString("time")).getTime();
            entry.temperature = details.getDouble("air_temperature");
            // Absent optional values become -1, which the forecast row treats as unknown; e.g. a
            // humidity of 81.6 rounds to 82.
            entry.humidity = (int) Math.round(details.optDouble("relative_humidity", -1.));
            entry.windSpeed = details.optDouble("wind_speed", -1.);
            entry.windDirection = (int) Math.round(details.optDouble("wind_from_direction", -1.));
            // Steps without a next-hour block keep the default empty icon, which WeatherLayout
            // draws with no symbol.
            JSONObject nextHour = data.optJSONObject("next_1_hours");
            if (nextHour != null) {
                entry.weatherIcon = iconCode(nextHour.getJSONObject("summary").optString("symbol_code", ""));
            }
            entry.cityName = city.name;
            entries.add(entry);
        }
        return entries;
    }

    // the service's symbol codes (sky, then _day, _night or _polartwilight) as the icon codes the
    // clock draws (WeatherLayout)
    static String iconCode(String symbol) {
        // Only _night gives n; _day, _polartwilight and names without a suffix all count as day.
        String suffix = symbol.endsWith("_night") ? "n" : "d";
        // The sky is the text before the first underscore, e.g. "lightrainshowers_day" gives
        // "lightrainshowers".
        String sky = symbol.contains("_") ? symbol.substring(0, symbol.indexOf('_')) : symbol;
        // The checks run in order, so a mixed name takes the first match: "rainandthunder" maps to
        // 11, "lightsleet" to 13 and "heavyrain" to 10.
        if (sky.contains("thunder")) return "11" + suffix;
        if (sky.contains("snow") || sky.contains("sleet")) return "13" + suffix;
        if (sky.contains("rain")) return "10" + suffix;
        // The remaining names must match exactly; any other name yields an empty code.
        switch (sky) {
            case "clearsky": return "01" + suffix;
            case "fair":
            case "partlycloudy": return "02" + suffix;
            case "cloudy": return "04" + suffix;
            case "fog": return "50" + suffix;
            default: return "";
        }
    }
}
