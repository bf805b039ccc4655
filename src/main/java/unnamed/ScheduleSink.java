/*
 * Gets a ScheduleAllow or ScheduleDeny outcome once a decision is made.
 */
package unnamed;

public interface ScheduleSink {
    void complete(ScheduleResult result);
}
