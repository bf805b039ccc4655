// A stand-in for the smart-home box (the address in the setting "smart_home_avm_host"): a local
// server on 127.0.0.1 with the box's login (GET /login_sid.lua: a challenge, then a session id for
// username and response = challenge-md5(challenge-password), md5 over UTF-16LE) and its home
// automation commands (GET /webservices/homeautoswitch.lua: getdevicelistinfos, setswitchon,
// setswitchoff, setswitchtoggle), answered from the switchable devices it keeps in memory.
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
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps one challenge, one session id and the sockets' states, shared by both handlers, which are
 * synchronized on the instance; a command is accepted only with the sid of the latest successful
 * login, and that session never times out here, unlike the real box, which ends idle sessions.
 */
public final class SmartHomeBoxStub {
    public final HttpServer server;
    private final String username;
    private final String password;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> names = new LinkedHashMap<>();
    private final Map<String, Boolean> states = new HashMap<>();
    private String challenge;
    private String sessionId;

    public SmartHomeBoxStub(String username, String password) throws IOException {
        this.username = username;
        this.password = password;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/login_sid.lua", this::login);
        server.createContext("/webservices/homeautoswitch.lua", this::command);
        server.start();
    }

    /** A value for the setting "smart_home_avm_host". */
    public String baseAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** A switchable socket with the box's identifier ain. */
    public synchronized void addDevice(String ain, String name, boolean on) {
        names.put(ain, name);
        states.put(ain, on);
    }

    private synchronized void login(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String sid = "0000000000000000";
        if (query.containsKey("username") && challenge != null) {
            String expected = challenge + "-" + md5(challenge + "-" + password);
            if (username.equals(query.get("username")) && expected.equals(query.get("response"))) {
                sessionId = hex(8);
                sid = sessionId;
            }
        }
        challenge = hex(4);
        // BlockTime stays 0 even after a wrong response, unlike the real box, which makes the
        // client wait after failed logins.
        answer(exchange, HttpURLConnection.HTTP_OK, "<?xml version=\"1.0\" encoding=\"utf-8\"?><SessionInfo><SID>" + sid
                + "</SID><Challenge>" + challenge + "</Challenge><BlockTime>0</BlockTime></SessionInfo>");
    }

    private synchronized void command(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        if (sessionId == null || !sessionId.equals(query.get("sid"))) {
            answer(exchange, HttpURLConnection.HTTP_FORBIDDEN, "");
            return;
        }
        String cmd = query.get("switchcmd");
        String ain = query.get("ain");
        if ("getdevicelistinfos".equals(cmd)) {
            StringBuilder xml = new StringBuilder("<devicelist version=\"1\">");
            // Each device gets the same fixed bitmask and no power meter or temperature elements,
            // though the real box lists those for devices with these bits.
            for (Map.Entry<String, String> device : names.entrySet()) {
                // 0x8000 | 0x0800 | 0x0100 | 0x0080: a switchable socket with energy meter and thermometer
                xml.append("<device identifier=\"").append(device.getKey()).append("\" functionbitmask=\"35712\">")
                        .append("<present>1</present><name>").append(device.getValue()).append("</name>")
                        .append("<switch><state>").append(states.get(device.getKey()) ? 1 : 0)
                        .append("</state><mode>manuell</mode><lock>0</lock></switch></device>");
            }
            answer(exchange, HttpURLConnection.HTTP_OK, xml.append("</devicelist>").toString());
        } else if (ain != null && states.containsKey(ain)
                && ("setswitchon".equals(cmd) || "setswitchoff".equals(cmd) || "setswitchtoggle".equals(cmd))) {
            boolean on = "setswitchtoggle".equals(cmd) ? !states.get(ain) : "setswitchon".equals(cmd);
            states.put(ain, on);
            answer(exchange, HttpURLConnection.HTTP_OK, (on ? "1" : "0") + "\n");
        } else {
            answer(exchange, HttpURLConnection.HTTP_BAD_REQUEST, "");
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> values = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    private String hex(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        return toHex(value);
    }

    private static String md5(String text) {
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_16LE)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] value) {
        StringBuilder hex = new StringBuilder();
        for (byte b : value) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
