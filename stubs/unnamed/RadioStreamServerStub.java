// A stand-in for a web-radio station's server: a local server on 127.0.0.1 that answers
// GET /stream?name=X with an endless audio stream (silence) whose header field icy-name is X, and
// GET /playlist.m3u?name=X and GET /playlist.pls?name=X with an M3U or PLS playlist whose one entry
// is that stream.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public final class RadioStreamServerStub {
    public final HttpServer server;

    public RadioStreamServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/stream", this::stream);
        server.createContext("/playlist.m3u", exchange -> playlist(exchange, false));
        server.createContext("/playlist.pls", exchange -> playlist(exchange, true));
        server.start();
    }

    public String baseAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The address of the stream of the station name. */
    public String streamAddress(String name) {
        return baseAddress() + "/stream?name=" + URLEncoder.encode(name, StandardCharsets.UTF_8);
    }

    /** The address of a playlist (pls or m3u) that holds the stream of the station name. */
    public String playlistAddress(String name, boolean pls) {
        return baseAddress() + (pls ? "/playlist.pls" : "/playlist.m3u") + "?name=" + URLEncoder.encode(name, StandardCharsets.UTF_8);
    }

    public void stop() {
        server.stop(0);
    }

    static String name(HttpExchange exchange) {
        String query = exchange.getRequestURI().getRawQuery();
        return query != null && query.startsWith("name=") ? URLDecoder.decode(query.substring(5), StandardCharsets.UTF_8) : "";
    }

    void stream(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "audio/mpeg");
        exchange.getResponseHeaders().set("icy-name", name(exchange));
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, 0);
        byte[] silence = new byte[4096];
        // The stream goes on until the listener hangs up (or after 4 MB).
        try (OutputStream out = exchange.getResponseBody()) {
            for (int i = 0; i < 1024; i++) {
                out.write(silence);
                out.flush();
            }
        } catch (IOException hungUp) {
            exchange.close();
        }
    }

    void playlist(HttpExchange exchange, boolean pls) throws IOException {
        String name = name(exchange);
        String stream = streamAddress(name);
        String text = pls
                ? "[playlist]\nNumberOfEntries=1\nFile1=" + stream + "\nTitle1=" + name + "\nVersion=2\n"
                : "#EXTM3U\n#EXTINF:-1," + name + "\n" + stream + "\n";
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", pls ? "audio/x-scpls" : "audio/x-mpegurl");
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
