/*
 * Passes every call through to an upstream data source while adding up the bytes its reads return
 * and keeping the URI and response headers seen at the last open. Until open runs, the recorded
 * uri and responseHeaders hold Uri.EMPTY and an empty map.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

/** Wraps another data source, counting the bytes read and remembering the last opened URI and headers. */
public final class CountingDataSource implements DataSource {

    public final DataSource upstream;
    /**
     * Totals all reads since construction; open does not reset it.
     */
    public long bytesRead;
    public Uri uri;
    public Map responseHeaders;

    public CountingDataSource(DataSource dataSource) {
        Objects.requireNonNull(dataSource);
        upstream = dataSource;
        uri = Uri.EMPTY;
        responseHeaders = Collections.emptyMap();
    }

    @Override
    public Map getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public void close() throws SourceCloseException, StreamCloseException, ChannelCloseException, ReaderCloseException, ResourceCloseException {
        upstream.close();
    }

    @Override
    public long open(final DataSpec dataSpec) throws UnsupportedEncodingException, SourceOpenException, StreamOpenException {
        DataSource dataSource = this.upstream;
        uri = dataSpec.uri;
        // Clears headers from any earlier open so a failed open cannot leave stale ones behind.
        responseHeaders = Collections.emptyMap();
        try {
            return dataSource.open(dataSpec);
        } finally {
            // Record the resolved URI and headers even when opening failed.
            Uri uri = dataSource.getUri();
            // Keeps the requested URI when the upstream reports none.
            if (uri != null) {
                this.uri = uri;
            }

            responseHeaders = dataSource.getResponseHeaders();
        }
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        Objects.requireNonNull(transferListener);
        upstream.addTransferListener(transferListener);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = this.upstream.read(buffer, offset, length);
        // -1 marks end of input and must not be added; for example reads returning 100, 50 and -1
        // leave bytesRead at 150.
        if (read != -1) {
            this.bytesRead += read;
        }
        return read;
    }
}
