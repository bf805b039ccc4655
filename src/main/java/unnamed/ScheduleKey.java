/*
 * Wraps the object that identifies one piece of scheduled work.
 */
package unnamed;

public final class ScheduleKey {
    public final Object key;

    public ScheduleKey(Object key) {
        this.key = key;
    }
}
