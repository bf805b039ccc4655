package unnamed;

import java.util.ArrayList;

/**
 * A response as the connection gave it: status, headers and the unread body.
 */
public final class RawResponse {
    public final int statusCode;
    public final ArrayList<HeaderPair> headers;
    public final int contentLength;
    public final ResponseContent content;

    public RawResponse(int statusCode, ArrayList<HeaderPair> headers, int contentLength, ResponseContent content) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = contentLength;
        this.content = content;
    }
}
