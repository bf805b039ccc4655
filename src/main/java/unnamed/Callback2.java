/*
 * Stream callback with start, data-write (may throw StreamReadException) and completion hooks.
 */
package unnamed;

public interface Callback2 {
    void onStart();

    void onWrite(int count, ParsableByteArray data) throws StreamReadException;

    void onComplete(StreamInfo streamInfo, MultiSampleStream multiSampleStream, StreamResult result);
}
