/*
 * Immutable pair holding a ScheduleFilter as first and a ScheduleSink as second, taken in that
 * argument order.
 */
package unnamed;

public final class ResourcePair {
  public final ScheduleSink second;
  public final ScheduleFilter first;

  public ResourcePair(ScheduleFilter filter, ScheduleSink sink) {
    first = filter;
    second = sink;
  }
}
