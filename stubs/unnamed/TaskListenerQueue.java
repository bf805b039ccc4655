// A stand-in for the Play Core queue of task listeners: flush hands the finished task to each
// waiting listener once.
package unnamed;

import java.util.ArrayList;

public final class TaskListenerQueue {
    public final ArrayList<ReviewFlowListener> waiting = new ArrayList<>();

    public final synchronized void add(ReviewFlowListener listener) {
        waiting.add(listener);
    }

    public final void flush(ReviewTask task) {
        ArrayList<ReviewFlowListener> due;
        synchronized (this) {
            due = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (ReviewFlowListener listener : due) {
            listener.onComplete(task);
        }
    }
}
