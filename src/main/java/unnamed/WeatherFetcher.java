/*
 * Fetches the hourly forecast for a city, from today's UTC day to five days on, from the
 * configured server and turns each hour of the JSON answer into a WeatherEntry. fetchHourly builds
 * the request URL from serverAddress and the city's coordinates, loads the body with read, and
 * then maps the fields one by one, converting wind to m/s and icon names through iconCode. Every
 * failure, whether network or parsing, reaches the caller as an IOException.
 */
package unnamed;

import android.content.Context;

import com.firebirdberlin.nightdream.R;
import com.firebirdberlin.openweathermapapi.models.City;
import com.firebirdberlin.openweathermapapi.models.WeatherEntry;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The default weather source (Bright Sky, the weather of the German weather service); its server
 * address is the setting "weatherServerBrightSky".
 */
public final class WeatherFetcher {

    public static List<WeatherEntry> fetchHourly(Context context, City city) throws IOException {
        String server = serverAddress(context, "weatherServerBrightSky", R.string.weather_server_bright_sky);
        // the server reads the days as UTC days
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        // Coordinates get four decimals, so a latitude of 52.52 is sent as 52.5200; last_date is 5
        // × 86400000 ms later, which is the UTC day five days after today.
        String url = String.format(Locale.US, "%s/weather?lat=%.4f&lon=%.4f&date=%s&last_date=%s",
                server, city.lat, city.lon, day.format(new Date(now)), day.format(new Date(now + 5 * 86400000L)));
        try {
            // The body is read inside the try, so a network IOException from read is also wrapped
            // by the catch below.
            JSONArray hours = new JSONObject(read(url, null)).getJSONArray("weather");
            SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
            List<WeatherEntry> entries = new ArrayList<>();
            for (int i = 0; i < hours.length(); i++) {
                JSONObject hour = hours.getJSONObject(i);
                WeatherEntry entry = new WeatherEntry();
                // The timestamp is required: a missing key or an unparsable value throws and turns
                // the whole fetch into an IOException.
                entry.timestamp = time.parse(hour.getString("timestamp")).getTime();
                entry.temperature = hour.optDouble("temperature", 0.);
                // A missing humidity, wind direction (below) or wind speed becomes -1, which marks
                // the value as unknown.
                entry.humidity = hour.optInt("relative_humidity", -1);
                // km/h to m/s
                entry.windSpeed = hour.isNull("wind_speed") ? -1. : hour.getDouble("wind_speed") / 3.6;
                entry.windDirection = hour.optInt("wind_direction", -1);
                entry.weatherIcon = iconCode(hour.optString("icon", ""));
                entry.description = hour.optString("condition", "");
                entry.cityName = city.name;
                entries.add(entry);
            }
            return entries;
        } catch (Exception e) {
            throw new IOException("Bad weather data from " + server, e);
        }
    }

    // Bright Sky's icon names as the icon codes the clock draws (WeatherLayout)
    static String iconCode(String icon) {
        // Only clear and partly cloudy skies keep a day or night variant; rain and hail share
        // "10d", sleet and snow share "13d".
        switch (icon) {
            case "clear-day": return "01d";
            case "clear-night": return "01n";
            case "partly-cloudy-day": return "02d";
            case "partly-cloudy-night": return "02n";
            case "cloudy": return "04d";
            case "fog": return "50d";
            case "rain":
            case "hail": return "10d";
            case "sleet":
            case "snow": return "13d";
            case "thunderstorm": return "11d";
            // Unknown or missing icon names give an empty code.
            default: return "";
        }
    }

    public static String serverAddress(Context context, String key, int defaultAddress) {
        String address = ClockSettings.getPreferences(context).getString(key, context.getString(defaultAddress));
        // Only one trailing slash is cut, so "host/" becomes "host" and the request path reads
        // "host/weather" rather than "host//weather".
        return address.endsWith("/") ? address.substring(0, address.length() - 1) : address;
    }

    // the body of a GET request; any answer but 200 is an error
    public static String read(String url, String userAgent) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connecting and reading each wait at most 10 seconds.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        // Without a user agent no header is set; fetchHourly passes null.
        if (userAgent != null) {
            connection.setRequestProperty("User-Agent", userAgent);
        }
        try {
            int code = connection.getResponseCode();
            // Any other status, including other 2xx codes such as 204, throws before the body is
            // read.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            // The body is decoded as UTF-8 whatever charset the server declares.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // Runs on both success and error, so the connection is always released.
            connection.disconnect();
        }
    }
}
