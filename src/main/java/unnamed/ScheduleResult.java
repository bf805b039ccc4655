/*
 * The common base of the allow and deny outcomes given to ScheduleSink.
 */
package unnamed;

public abstract class ScheduleResult {
}
