package unnamed;

import android.content.Context;
import android.os.SystemClock;

/**
 * Estimates the bandwidth from the bytes transferred; the estimate starts again from an initial
 * bitrate for the network type when the network changes.
 */
public class TransferListener {
    public final Context context;
    public final boolean resetOnNetworkChange;
    public final Object clock = new Object();
    public final PercentileWindow bitrateSamples = new PercentileWindow();
    public int networkType;
    public String countryCode;
    public long bitrateEstimate;
    public int streamCount;
    public long sampleStartMs = SystemClock.elapsedRealtime();
    public long sampleBytes;
    public long totalBytes;
    public long totalElapsedMs;
    public long lastElapsedMs;
    public long lastBytes;
    public long lastBitrate;

    public TransferListener(Context context, boolean resetOnNetworkChange) {
        this.context = context;
        this.resetOnNetworkChange = resetOnNetworkChange;
    }

    /** The bitrate assumed before any transfer was measured, by network type (bits per second). */
    public final long getInitialBitrate(int networkType) {
        switch (networkType) {
            case 2:
            case 4:
                return 6_000_000L;
            case 3:
                return 1_000_000L;
            default:
                return 1_000_000L;
        }
    }

    /** Keeps the latest sample: elapsed milliseconds, bytes and the bitrate estimate. */
    public final void notifyBandwidthSample(int elapsedMs, long bytes, long bitrate) {
        this.lastElapsedMs = elapsedMs;
        this.lastBytes = bytes;
        this.lastBitrate = bitrate;
    }
}
