/*
 * Lets code that needs a FormatListener pass one whose callback body is empty, so all four
 * arguments are dropped.
 */
package unnamed;

import android.media.MediaFormat;

/**
 * Listener that ignores every reported format.
 */
public final class NoOpMediaFormatListener implements FormatListener {

    @Override
    public void onOutputFormatChanged(
            long presentationTimeUs, long mediaTimeUs, AudioStreamFormat audioConfig, MediaFormat mediaFormat) {

    }

}
