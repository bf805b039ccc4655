/*
 * BaseTimedState subclass that adds one public, mutable long named timeUs.
 */
package unnamed;

public final class TimestampedState extends BaseTimedState {
    public long timeUs;
}
