package unnamed;

/**
 * The format of an audio stream: encoding, sample rate and channel count.
 */
public final class AudioStreamFormat {
    public final int encoding;
    public final int sampleRate;
    public final int channelCount;

    public AudioStreamFormat(int encoding, int sampleRate, int channelCount) {
        this.encoding = encoding;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }
}
