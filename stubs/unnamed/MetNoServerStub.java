// A stand-in for the weather service of MET Norway (api.met.no), the weather source 3 (MetNoApi):
// a local server on 127.0.0.1 that answers GET /weatherapi/locationforecast/2.0/compact?lat=&lon=
// in the service's GeoJSON format with 48 hourly steps from the hour of the request on, each
// computed from the place and the hour. It answers only the fields the fetch reads.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;

public final class MetNoServerStub {
    public final HttpServer server;

    public MetNoServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/weatherapi/locationforecast/2.0/compact", this::answer);
        server.start();
    }

    /** The value for the setting "weatherServerMetNo". */
    public String baseAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * This stub ignores the request headers, unlike api.met.no, which refuses a request that has
     * no identifying User-Agent.
     */
    void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = WeatherServerStub.query(exchange);
        try {
            double lat = Double.parseDouble(query.get("lat"));
            double lon = Double.parseDouble(query.get("lon"));
            WeatherServerStub.send(exchange, HttpURLConnection.HTTP_OK, forecast(lat, lon));
        } catch (RuntimeException e) {
            WeatherServerStub.send(exchange, HttpURLConnection.HTTP_BAD_REQUEST, "{\"status\": 400, \"message\": \"lat and lon are needed\"}");
        }
    }

    static String forecast(double lat, double lon) {
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).withZone(ZoneOffset.UTC);
        long from = System.currentTimeMillis() / 3600000L * 3600000L;
        StringBuilder json = new StringBuilder(String.format(Locale.US,
                "{\"type\": \"Feature\", \"geometry\": {\"type\": \"Point\", \"coordinates\": [%.4f, %.4f]}, "
                        + "\"properties\": {\"timeseries\": [", lon, lat));
        // Forty-eight hourly steps from the current whole hour. The real locationforecast goes on
        // for about nine days, hourly at first and then in six-hour steps, and it also gives
        // fields such as meta and next_6_hours, which this stub leaves out.
        for (int i = 0; i < 48; i++) {
            long time = from + i * 3600000L;
            double temperature = WeatherServerStub.temperature(lat, lon, time);
            int humidity = WeatherServerStub.humidity(lon, time);
            double hour = WeatherServerStub.solarHour(lon, time);
            String part = hour >= 6. && hour < 18. ? "_day" : "_night";
            String symbol = humidity < 60 ? "clearsky" + part : humidity < 85 ? "partlycloudy" + part : temperature > 2. ? "rain" : "snow";
            json.append(i > 0 ? ", " : "").append(String.format(Locale.US,
                    "{\"time\": \"%s\", \"data\": {\"instant\": {\"details\": {\"air_temperature\": %.1f, "
                            + "\"relative_humidity\": %d.0, \"wind_speed\": %.1f, \"wind_from_direction\": %d.0}}, "
                            + "\"next_1_hours\": {\"summary\": {\"symbol_code\": \"%s\"}}}}",
                    format.format(Instant.ofEpochMilli(time)), temperature, humidity,
                    (5. + Math.abs(lat - lon) % 20.) / 3.6, (int) (Math.abs(lat * 7. + lon * 3.)) % 360, symbol));
        }
        return json.append("]}}").toString();
    }
}
