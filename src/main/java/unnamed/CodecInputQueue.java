/*
 * Feeds a media codec's input buffers, plain or encrypted, with calls to start, flush, shut down
 * and set codec parameters.
 */
package unnamed;

import android.os.Bundle;

/** Hands input buffers to a media codec. */
public interface CodecInputQueue {
    void start();

    void flush();

    void shutdown();

    void setParameters(Bundle bundle);

    void queueInputBuffer(int index, int size, long presentationTimeUs, int flags);

    void queueSecureInputBuffer(int index, CryptoBuffer cryptoBuffer, long presentationTimeUs, int flags);
}
