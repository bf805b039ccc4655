/*
 * Holds only an alarm id; AlarmBuilder stores -1 when no next alarm exists.
 */
package unnamed;

public final class Alarm {
    public final long id;

    public Alarm(long id) {
        this.id = id;
    }
}
