package unnamed;

import android.media.MediaCodec;

/** The crypto description of an encrypted sample. */
public final class CryptoBuffer {
    public final MediaCodec.CryptoInfo info = new MediaCodec.CryptoInfo();
}
