/*
 * Adds no behaviour of its own; all four constructor arguments pass unchanged to LogEventBase.
 */
package unnamed;

public final class LogEvent extends LogEventBase {

    public LogEvent(long eventItemInfo, long expectedPlaybackDurationMs, String positionMs, EventMetadata durationUnknownMetadata) {
        super(eventItemInfo, expectedPlaybackDurationMs, positionMs, durationUnknownMetadata);
    }
}
