// A stand-in for the web-radio station directory (the address in the setting "radioStationApi"):
// a local server on 127.0.0.1 that answers POST /json/stations/search (a JSON body with name,
// limit and countrycode) with a JSON array of stations made from the name and the country: three
// stations "<name> <country> 1..3" with bitrates of 64, 128 and 192 kbit/s, of which the third
// failed its last check (lastcheckok 0). Their stream addresses point at a RadioStreamServerStub.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class RadioDirectoryServerStub {
    public final HttpServer server;
    public final RadioStreamServerStub streams;

    public RadioDirectoryServerStub(RadioStreamServerStub streams) throws IOException {
        this.streams = streams;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/json/stations/search", this::answer);
        server.start();
    }

    /** A value for the setting "radioStationApi". */
    public String baseAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/json";
    }

    public void stop() {
        server.stop(0);
    }

    /** The name of station number (1 to 3) found for a query and a country code. */
    public static String stationName(String query, String country, int number) {
        return String.format(Locale.ROOT, "%s %s %d", query, country, number).replaceAll("\\s+", " ").trim();
    }

    void answer(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_BAD_METHOD, -1);
            exchange.close();
            return;
        }
        byte[] bytes;
        int status = HttpURLConnection.HTTP_OK;
        try {
            JSONObject request = new JSONObject(read(exchange.getRequestBody()));
            String query = request.optString("name", "");
            String country = request.optString("countrycode", "");
            int limit = request.optInt("limit", 100);
            JSONArray stations = new JSONArray();
            for (int number = 1; number <= Math.min(3, limit); number++) {
                String name = stationName(query, country, number);
                JSONObject station = new JSONObject();
                station.put("stationuuid", String.format(Locale.ROOT, "%08x-%d", name.hashCode(), number));
                station.put("name", name);
                station.put("favicon", "");
                station.put("countrycode", country);
                station.put("url", streams.streamAddress(name));
                station.put("bitrate", 64 * number);
                station.put("lastcheckok", number == 3 ? 0 : 1);
                stations.put(station);
            }
            bytes = stations.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            status = HttpURLConnection.HTTP_BAD_REQUEST;
            bytes = e.getMessage().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
