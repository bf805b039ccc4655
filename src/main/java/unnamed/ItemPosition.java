/*
 * Immutable triple of a timeline, a window index within it and a position in milliseconds, all
 * fixed when it is constructed.
 */
package unnamed;

public final class ItemPosition {
    public final Timeline timeline;
    public final int windowIndex;
    public final long positionMs;

    public ItemPosition(Timeline timeline, int windowIndex, long positionMs) {
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }
}
