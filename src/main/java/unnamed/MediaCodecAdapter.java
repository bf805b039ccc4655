/*
 * Adapts a platform MediaCodec to the CodecAdapter interface, mostly by direct forwarding. Both
 * dequeue calls use a zero timeout and so return at once, and both queue calls pass an offset of
 * 0. Lifecycle handling depends on the SDK level: on 35 and above, a non-null callback is
 * registered with the codec at construction and unregistered at release.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * A {@link CodecAdapter} that uses Android's {@link MediaCodec} API.
 */
public final class MediaCodecAdapter implements CodecAdapter {
    public final MediaCodec codec;
    public final CodecCallback callback;

    public MediaCodecAdapter(MediaCodec codec, CodecCallback callback) {
        this.codec = codec;
        this.callback = callback;
        if (Build.VERSION.SDK_INT >= 35 && callback != null) {
            callback.register(codec);
        }
    }

    @Override
    public final void release() {
        CodecCallback codecCallback = this.callback;
        MediaCodec mediaCodec = this.codec;
        try {
            // stop runs before release only on SDK 30 to 32; the finally block makes sure the
            // callback is unregistered and the codec released even if stop throws.
            if (Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT < 33) {
                mediaCodec.stop();
            }
        } finally {
            if (Build.VERSION.SDK_INT >= 35 && codecCallback != null) {
                codecCallback.unregister(mediaCodec);
            }
            mediaCodec.release();
        }
    }

    @Override
    public final void setParameters(Bundle bundle) {
        this.codec.setParameters(bundle);
    }

    @Override
    public final void queueSecureInputBuffer(int n, CryptoInfoHolder cryptoInfoHolder, long l, int n4) {
        // The offset is fixed at 0; l is the presentation time and n4 the flags passed to the
        // codec.
        this.codec.queueSecureInputBuffer(n, 0, cryptoInfoHolder.cryptoInfo, l, n4);
    }

    @Override
    public final void queueInputBuffer(int n, int n4, long l, int n5) {
        // The offset is fixed at 0; n4 is the byte count, l the presentation time in microseconds
        // and n5 the flags.
        this.codec.queueInputBuffer(n, 0, n4, l, n5);
    }

    @Override
    public final int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        int n;
        // skip INFO_OUTPUT_BUFFERS_CHANGED
        do
        {
            // With a zero timeout this returns at once; other negative codes, such as no buffer
            // ready or a format change, are passed back to the caller.
            n = this.codec.dequeueOutputBuffer(bufferInfo, 0L);
        }
        while (n == -3);
        return n;
    }

    @Override
    public final void releaseOutputBuffer(int n) {
        // false releases the buffer without rendering it to the surface.
        this.codec.releaseOutputBuffer(n, false);
    }

    @Override
    public final void flush() {
        this.codec.flush();
    }

    @Override
    public final void setVideoScalingMode(int n) {
        this.codec.setVideoScalingMode(n);
    }

    @Override
    public final MediaFormat getOutputFormat() {
        return this.codec.getOutputFormat();
    }

    @Override
    public final void detachOutputSurface() {
        this.codec.detachOutputSurface();
    }

    @Override
    public final ByteBuffer getInputBuffer(int n) {
        return this.codec.getInputBuffer(n);
    }

    @Override
    public final void setOutputSurface(Surface surface) {
        this.codec.setOutputSurface(surface);
    }

    @Override
    public final ByteBuffer getOutputBuffer(int n) {
        return this.codec.getOutputBuffer(n);
    }

    @Override
    public final void releaseOutputBuffer(int n, long l) {
        // Renders the buffer, using l as its render timestamp in nanoseconds.
        this.codec.releaseOutputBuffer(n, l);
    }

    @Override
    public final int dequeueInputBufferIndex() {
        // Returns -1 at once when no input buffer is free.
        return this.codec.dequeueInputBuffer(0L);
    }

    @Override
    public final void subscribeToVendorParameters(ArrayList arrayList) {
        this.codec.subscribeToVendorParameters(arrayList);
    }

    @Override
    public final void setOnFrameRenderedListener(FrameRenderCallback frameRenderCallback, Handler handler) {
        // The callback is wrapped in a CallbackAdapter tagged 1; the handler decides which thread
        // delivers frame events.
        CallbackAdapter adapter = new CallbackAdapter(this, frameRenderCallback, (byte)1);
        this.codec.setOnFrameRenderedListener(adapter, handler);
    }

    @Override
    public final void unsubscribeFromVendorParameters(ArrayList arrayList) {
        this.codec.unsubscribeFromVendorParameters(arrayList);
    }
}
