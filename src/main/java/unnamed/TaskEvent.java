package unnamed;

/**
 * A timed task event: its id, whether the task started, when, and the metrics at that moment.
 */
public final class TaskEvent {
    public final int id;
    public final boolean started;
    public final long time;
    public final TaskMetrics metrics;

    public TaskEvent(int id, boolean started, long time, TaskMetrics metrics) {
        this.id = id;
        this.started = started;
        this.time = time;
        this.metrics = metrics;
    }
}
