package unnamed;

import java.util.Collection;

/**
 * A fixed copy of pending tasks to walk through.
 */
public final class PendingTaskList {
    public final Object[] items;

    public PendingTaskList(Object[] items) {
        this.items = items;
    }

    public static PendingTaskList copyOf(Collection tasks) {
        return new PendingTaskList(tasks.toArray());
    }

    public final TaskIterator listIterator(int index) {
        return new TaskIterator(this.items, index);
    }
}
