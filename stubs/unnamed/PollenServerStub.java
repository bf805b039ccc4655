// A stand-in for the pollen forecast server (the app's setting pollenBaseUrl): a local server on
// 127.0.0.1 that answers GET /pollen?postalCode=… with {"days": [today and the next two days],
// "pollen": {key: [level per day]}} for the eight pollen kinds the app names. A level is "a" or
// "a-b" (between two steps); it follows from the postal code's digits, the kind and the day.
package unnamed;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.LocalDate;
import java.time.ZoneId;

public final class PollenServerStub {
    public static final String[] KEYS = {"pollen_hazelnut", "pollen_birch", "pollen_ambrosia", "pollen_grass",
            "pollen_ash", "pollen_mugwort", "pollen_alder", "pollen_rye"};
    public final HttpServer server;

    public PollenServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/pollen", exchange -> {
            String postalCode = AirQualityServerStub.query(exchange).get("postalCode");
            LocalDate today = LocalDate.now(ZoneId.of("Europe/Berlin"));
            StringBuilder json = new StringBuilder("{\"postalCode\":\"" + postalCode + "\",\"days\":[");
            for (int day = 0; day < 3; day++) {
                json.append(day > 0 ? "," : "").append('"').append(today.plusDays(day)).append('"');
            }
            json.append("],\"pollen\":{");
            for (int kind = 0; kind < KEYS.length; kind++) {
                json.append(kind > 0 ? "," : "").append('"').append(KEYS[kind]).append("\":[");
                for (int day = 0; day < 3; day++) {
                    json.append(day > 0 ? "," : "").append('"').append(level(postalCode, kind, day)).append('"');
                }
                json.append(']');
            }
            AirQualityServerStub.send(exchange, json.append("}}").toString());
        });
        server.start();
    }

    /** The value for the setting "pollenBaseUrl". */
    public String baseAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The level of pollen kind (index in KEYS) on day (0 today) for the postal code. */
    public static String level(String postalCode, int kind, int day) {
        int sum = 0;
        for (char c : postalCode.toCharArray()) {
            sum += Character.digit(c, 10);
        }
        int step = (sum + 3 * kind + day) % 7;
        return step % 2 == 0 ? String.valueOf(step / 2 * 2) : (step - 1) + "-" + step;
    }
}
