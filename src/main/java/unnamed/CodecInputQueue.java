package unnamed;

import android.os.Bundle;

/** Hands input buffers to a media codec. */
public interface CodecInputQueue {
    void start();

    void flush();

    void shutdown();

    void setParameters2(Bundle bundle);

    void queueInputBuffer2(int index, int size, long presentationTimeUs, int flags);

    void queueSecureInputBuffer2(int index, CryptoBuffer cryptoBuffer, long presentationTimeUs, int flags);
}
