/*
 * One shared instance stands for every refusal, since it carries no data.
 */
package unnamed;

public final class ScheduleDeny extends ScheduleResult {
    public static final ScheduleDeny INSTANCE = new ScheduleDeny();
}
