package unnamed;

public final class ItemPosition {
    public final ClockProvider timeline;
    public final int windowIndex;
    public final long positionMs;

    public ItemPosition(ClockProvider timeline, int windowIndex, long positionMs) {
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }
}
