package unnamed;

/**
 * When an event happened: real time and the media position.
 */
public final class EventTimeInfo {
    public final long realtimeMs;
    public final long positionMs;

    public EventTimeInfo(long realtimeMs, long positionMs) {
        this.realtimeMs = realtimeMs;
        this.positionMs = positionMs;
    }
}
