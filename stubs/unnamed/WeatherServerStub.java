// A stand-in for the weather service Bright Sky (api.brightsky.dev), the app's default weather
// source (WeatherFetcher): a local server on 127.0.0.1 that answers GET /weather?lat=&lon=&date=
// &last_date= with the hours from date up to last_date (UTC), each computed from the place and the
// hour. It answers only the fields the fetch reads.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Computes each hour from place and time by fixed formulas instead of recorded observations, so
 * equal requests always give equal answers.
 */
public final class WeatherServerStub {
    public final HttpServer server;

    public WeatherServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/weather", this::answer);
        server.start();
    }

    /** The value for the setting "weatherServerBrightSky". */
    public String baseAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // Warmest at 15:00 local solar time, 8 degrees colder at 3:00, and colder away from the equator;
    // one decimal, as the service gives it.
    public static double temperature(double lat, double lon, long time) {
        double hour = solarHour(lon, time);
        return Math.round((26. - 0.4 * Math.abs(lat) + 4. * Math.cos((hour - 15.) * Math.PI / 12.)) * 10.) / 10.;
    }

    static double solarHour(double lon, long time) {
        return ((time / 3600000L % 24 + lon / 15.) % 24 + 24) % 24;
    }

    // the request's query parameters, decoded
    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // damp at night and in the early morning, dry in the afternoon
    static int humidity(double lon, long time) {
        return (int) Math.round(65. + 25. * Math.cos((solarHour(lon, time) - 3.) * Math.PI / 12.));
    }

    void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        int code = HttpURLConnection.HTTP_OK;
        String body;
        try {
            if (!"GET".equals(exchange.getRequestMethod()) || !"/weather".equals(exchange.getRequestURI().getPath())) {
                code = HttpURLConnection.HTTP_NOT_FOUND;
                body = "{\"title\": \"Not Found\"}";
            } else {
                double lat = Double.parseDouble(query.get("lat"));
                double lon = Double.parseDouble(query.get("lon"));
                LocalDate first = LocalDate.parse(query.get("date"));
                LocalDate last = query.containsKey("last_date") ? LocalDate.parse(query.get("last_date")) : first.plusDays(1);
                body = hours(lat, lon, first.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
                        last.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
            }
        } catch (RuntimeException e) {
            // no or unreadable lat, lon or date
            code = HttpURLConnection.HTTP_BAD_REQUEST;
            body = "{\"title\": \"Bad Request\"}";
        }
        send(exchange, code, body);
    }

    static String hours(double lat, double lon, long from, long to) {
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx", Locale.US).withZone(ZoneOffset.UTC);
        StringBuilder json = new StringBuilder("{\"weather\": [");
        for (long time = from; time < to; time += 3600000L) {
            double temperature = temperature(lat, lon, time);
            double hour = solarHour(lon, time);
            int humidity = humidity(lon, time);
            boolean day = hour >= 6. && hour < 18.;
            // Only dry, rain and snow occur here, while the real service also reports conditions
            // such as fog, sleet, hail and thunderstorm.
            String condition = humidity < 85 ? "dry" : temperature > 2. ? "rain" : "snow";
            String icon = !"dry".equals(condition) ? condition
                    : (humidity < 60 ? "clear-" : "partly-cloudy-") + (day ? "day" : "night");
            if (time > from) {
                json.append(", ");
            }
            // Wind speed and direction depend only on the place, so they stay the same for every
            // hour.
            json.append(String.format(Locale.US,
                    "{\"timestamp\": \"%s\", \"temperature\": %.1f, \"relative_humidity\": %d, "
                            + "\"wind_speed\": %.1f, \"wind_direction\": %d, \"condition\": \"%s\", \"icon\": \"%s\"}",
                    format.format(Instant.ofEpochMilli(time)), temperature, humidity,
                    5. + Math.abs(lat - lon) % 20., (int) (Math.abs(lat * 7. + lon * 3.)) % 360, condition, icon));
        }
        return json.append("]}").toString();
    }
}
