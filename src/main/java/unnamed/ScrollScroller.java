package unnamed;

/**
 * The speed curve of an edge auto-scroll: ramps up from the start, ramps down after the stop.
 */
public final class ScrollScroller {
    public final int rampUp;
    public final int rampDown;
    // pixels per ms at full speed; negative scrolls up
    public float speed;
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1;
    public long lastTime;
    public float stopValue;

    public ScrollScroller(int rampUp, int rampDown) {
        this.rampUp = rampUp;
        this.rampDown = rampDown;
    }

    public final float getValueAt(long currentTime) {
        if (currentTime < this.startTime) {
            return 0f;
        }
        if (this.stopTime < 0 || currentTime < this.stopTime) {
            return 0.5f * Math.max(0f, Math.min(1f, (currentTime - this.startTime) / (float) this.rampUp));
        }
        return (1f - this.stopValue) + this.stopValue * Math.max(0f, Math.min(1f, (currentTime - this.stopTime) / (float) this.rampDown));
    }
}
