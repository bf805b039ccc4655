// A stand-in for the weather service OpenWeatherMap (api.openweathermap.org), the weather source 2
// (OpenWeatherMapApi): a local server on 127.0.0.1 that answers GET /data/2.5/forecast?lat=&lon=
// &units=&appid= in the service's format with cnt (default 40) three-hourly steps from the hour of
// the request on, each computed from the place and the hour; units metric gives degrees Celsius,
// imperial Fahrenheit, none Kelvin. It answers only the fields the fetch reads.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Locale;
import java.util.Map;

public final class OpenWeatherMapServerStub {
    public final HttpServer server;

    public OpenWeatherMapServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/data/2.5/forecast", this::answer);
        server.start();
    }

    /** The value for the setting "weatherServerOpenWeatherMap". */
    public String baseAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = WeatherServerStub.query(exchange);
        try {
            double lat = Double.parseDouble(query.get("lat"));
            double lon = Double.parseDouble(query.get("lon"));
            int count = Integer.parseInt(query.getOrDefault("cnt", "40"));
            WeatherServerStub.send(exchange, HttpURLConnection.HTTP_OK, forecast(lat, lon, query.get("units"), count));
        } catch (RuntimeException e) {
            WeatherServerStub.send(exchange, HttpURLConnection.HTTP_BAD_REQUEST, "{\"cod\": \"400\", \"message\": \"wrong latitude or longitude\"}");
        }
    }

    static String forecast(double lat, double lon, String units, int count) {
        long from = System.currentTimeMillis() / 3600000L * 3600000L;
        StringBuilder json = new StringBuilder(String.format(Locale.US, "{\"cod\": \"200\", \"cnt\": %d, \"list\": [", count));
        for (int i = 0; i < count; i++) {
            long time = from + i * 3 * 3600000L;
            double celsius = WeatherServerStub.temperature(lat, lon, time);
            double temperature = "metric".equals(units) ? celsius : "imperial".equals(units) ? celsius * 9. / 5. + 32. : celsius + 273.15;
            int humidity = WeatherServerStub.humidity(lon, time);
            double hour = WeatherServerStub.solarHour(lon, time);
            String sky = humidity < 60 ? "01" : humidity < 85 ? "02" : celsius > 2. ? "10" : "13";
            String description = humidity < 60 ? "clear sky" : humidity < 85 ? "few clouds" : celsius > 2. ? "light rain" : "light snow";
            json.append(i > 0 ? ", " : "").append(String.format(Locale.US,
                    "{\"dt\": %d, \"main\": {\"temp\": %.2f, \"humidity\": %d}, "
                            + "\"weather\": [{\"description\": \"%s\", \"icon\": \"%s%s\"}], \"wind\": {\"speed\": %.2f, \"deg\": %d}}",
                    time / 1000L, temperature, humidity, description, sky, hour >= 6. && hour < 18. ? "d" : "n",
                    (5. + Math.abs(lat - lon) % 20.) / 3.6, (int) (Math.abs(lat * 7. + lon * 3.)) % 360));
        }
        return json.append("]}").toString();
    }
}
