package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RouteOptions {
    public final byte type;

    public RouteOptions(byte type) {
        this.type = type;
    }

    /** The URL of text, or null when text is no URL. */
    public static URL toUrl(String text) {
        try {
            return new URL(text);
        } catch (java.net.MalformedURLException e) {
            return null;
        }
    }

    /** Runs a GET over HttpURLConnection with the request's timeout and the extra headers. */
    public final RawResponse executeRequest(HttpRequest request, Map<String, String> headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setConnectTimeout(request.retryPolicy.timeoutMs);
        connection.setReadTimeout(request.retryPolicy.timeoutMs);
        connection.setUseCaches(false);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        int status = connection.getResponseCode();
        ArrayList<HeaderPair> headerList = new ArrayList<>();
        for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
            if (field.getKey() != null) {
                for (String value : field.getValue()) {
                    headerList.add(new HeaderPair(field.getKey(), value));
                }
            }
        }
        if (status == 304 || status == 204 || status / 100 == 1) {
            return new RawResponse(status, headerList, -1, null);
        }
        InputStream body = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        return new RawResponse(status, headerList, connection.getContentLength(), body == null ? null : new ResponseContent(body));
    }
}
