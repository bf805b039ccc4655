/*
 * Checked exception for a failed audio write, holding the error code, the stream format in use and
 * whether the caller may retry; the message is the code after a fixed prefix.
 */
package unnamed;

public final class AudioTrackWriteException extends Exception {
  public final boolean retryable;
  public final AudioStreamFormat config;
  public final int errorCode;

  public AudioTrackWriteException(int errorCode, AudioStreamFormat config, boolean retryable) {
    super(StringHelper.withPrefix(errorCode, "AudioTrack write failed: "));
    this.retryable = retryable;
    this.errorCode = errorCode;
    this.config = config;
  }
}
