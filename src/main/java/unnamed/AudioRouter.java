package unnamed;

/**
 * Follows where audio is routed; hdmiState is what the HDMI output can play.
 */
public final class AudioRouter {
    public HdmiAudioState hdmiState;
}
