// A stand-in for a news site's RSS feed (the address in the setting "rssURL"): a local server on
// 127.0.0.1 that answers GET /rss?count=n with an RSS 2.0 document of n items (3 without count),
// whose titles are numbered and name the current hour (UTC).
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class RssServerStub {
    public final HttpServer server;

    public RssServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/rss", this::answer);
        server.start();
    }

    /** A value for the setting "rssURL": the feed of count items. */
    public String feedAddress(int count) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/rss?count=" + count;
    }

    public void stop() {
        server.stop(0);
    }

    /** The title of item number (1 to count) in the feed served at hour (0 to 23, UTC). */
    public static String title(int number, int count, int hour) {
        return String.format(Locale.ROOT, "Headline %d of %d at %02d:00", number, count, hour);
    }

    public static int currentHour() {
        return (int) (System.currentTimeMillis() / 3600000L % 24);
    }

    void answer(HttpExchange exchange) throws IOException {
        int count = 3;
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null && query.startsWith("count=")) {
            count = Integer.parseInt(query.substring(6));
        }
        int hour = currentHour();
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<rss version=\"2.0\"><channel><title>Local news</title>");
        for (int i = 1; i <= count; i++) {
            xml.append("<item><title>").append(title(i, count, hour)).append("</title></item>");
        }
        xml.append("</channel></rss>");
        byte[] bytes = xml.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/rss+xml; charset=utf-8");
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
