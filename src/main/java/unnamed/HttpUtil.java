/*
 * Builds responses and reads bodies for HTTP requests.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

public final class HttpUtil {
    /** A 304 answer: the cached body, marked as not modified. */
    public static NetworkResponse notModifiedResponse(HttpRequest request, List headers) {
        CacheEntry entry = request.cacheEntry;
        // Without a cache entry, the not-modified response carries a null body.
        return new NetworkResponse(entry == null ? null : entry.data, true, headers);
    }

    public static byte[] readBody(ResponseContent content, int contentLength, ByteArrayPool pool) throws IOException {
        // The output starts at the content length but no smaller than 256 bytes; e.g. an unknown
        // length of -1 gives 256.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(contentLength, 256));
        byte[] buffer = pool.getBuf(1024);
        try {
            for (int n; (n = content.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            content.close();
            pool.returnBuf(buffer);
        }
    }
}
