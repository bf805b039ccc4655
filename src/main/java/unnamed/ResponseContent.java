/*
 * Every read, skip and close passes straight through to the wrapped connection stream.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * A response body stream.
 */
public final class ResponseContent extends FilterInputStream {
    public ResponseContent(InputStream in) {
        super(in);
    }
}
