/*
 * A scheduling outcome that lets the work run, carrying the value to use.
 */
package unnamed;

public final class ScheduleAllow extends ScheduleResult {
    public final Object value;

    public ScheduleAllow(Object value) {
        this.value = value;
    }
}
