// A stand-in for the air-quality API of the Umweltbundesamt (the app's setting airQualityBaseUrl):
// a local server on 127.0.0.1 that answers the two requests of TypedHolder.findNearbyStations.
// GET /meta/json?use=airquality&... lists stations on a grid over Germany, one every half degree
// (the request names no place); GET /airquality/json?date_from=&date_to=&station= gives the
// station's hourly readings from date_from 01:00 up to the current hour (Berlin time): its air
// quality index follows from the station's position, the values from position and hour.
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
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class AirQualityServerStub {
    public static final double STEP = 0.5;
    public final HttpServer server;

    public AirQualityServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/meta/json", exchange -> send(exchange, meta()));
        server.createContext("/airquality/json", exchange -> send(exchange, data(query(exchange))));
        server.start();
    }

    /** The value for the setting "airQualityBaseUrl". */
    public String baseAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The id of the station at grid point (i, j): latitude 47.5 + i * STEP, longitude 6 + j * STEP. */
    public static String stationId(int i, int j) {
        return String.format(Locale.US, "DE%02d%02d", i, j);
    }

    public static String stationName(double lat, double lon) {
        return String.format(Locale.US, "Station %.1f/%.1f", lat, lon);
    }

    /** The air quality index (0 very good .. 4 very poor) of the station at lat, lon. */
    public static int level(double lat, double lon) {
        return (int) Math.round(lat * 2 + lon * 2) % 5;
    }

    static double lat(int i) {
        return 47.5 + i * STEP;
    }

    static double lon(int j) {
        return 6. + j * STEP;
    }

    String meta() {
        StringBuilder json = new StringBuilder("{\"stations\":{");
        for (int i = 0; lat(i) <= 55.; i++) {
            for (int j = 0; lon(j) <= 15.; j++) {
                if (i + j > 0) {
                    json.append(',');
                }
                // [id, code, name, city, type, since, until, longitude, latitude]
                json.append(String.format(Locale.US, "\"%s\":[\"%d\",\"%s\",\"%s\",null,\"background\",\"2000-01-01\",null,\"%.4f\",\"%.4f\"]",
                        stationId(i, j), i * 100 + j, stationId(i, j), stationName(lat(i), lon(j)), lon(j), lat(i)));
            }
        }
        return json.append("}}").toString();
    }

    String data(Map<String, String> query) {
        String id = query.get("station");
        int i = Integer.parseInt(id.substring(2, 4));
        int j = Integer.parseInt(id.substring(4, 6));
        double lat = lat(i);
        double lon = lon(j);
        LocalDateTime now = LocalDateTime.now(ZoneId.of("Europe/Berlin"));
        StringBuilder json = new StringBuilder("{\"data\":{\"" + id + "\":{");
        int n = 0;
        for (LocalDate day = LocalDate.parse(query.get("date_from")); !day.isAfter(LocalDate.parse(query.get("date_to"))); day = day.plusDays(1)) {
            for (int hour = 1; hour <= 24; hour++) {
                if (day.atStartOfDay().plusHours(hour).isAfter(now.plusHours(1))) {
                    break;
                }
                if (n > 0) {
                    json.append(',');
                }
                // [end of the hour, index, complete, [component, value]...]: 9 PM10, 1 PM2.5, 5 O3, 3 NO2
                json.append(String.format(Locale.US, "\"%d\":[\"%s %02d:00:00\",%d,1,[9,%.1f],[1,%.1f],[5,%.1f],[3,%.1f]]",
                        n++, day, hour, level(lat, lon), 10 + lat + hour, 5 + lon + hour, 40. + 2 * hour, 20 + lat - lon));
            }
        }
        return json.append("}}}").toString();
    }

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

    static void send(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
