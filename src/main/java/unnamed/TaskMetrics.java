package unnamed;

import java.util.HashMap;

/**
 * Measured values of a task; snapshot() copies them at one moment.
 */
public final class TaskMetrics {
    public final HashMap<String, Object> values;

    public TaskMetrics(HashMap<String, Object> values) {
        this.values = values;
    }

    public final TaskMetrics snapshot() {
        return new TaskMetrics(new HashMap<>(this.values));
    }
}
