package unnamed;

/**
 * One audio processing stage of the sink.
 */
public final class AudioStage {
}
