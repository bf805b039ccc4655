// A stand-in for the Play Core task of a review request: completes once, with a result or an
// exception, and tells its completion listeners.
package unnamed;

public final class ReviewTask {
    public final Object lock = new Object();
    public final TaskListenerQueue listeners = new TaskListenerQueue();
    public boolean complete;
    public Object result;
    public Exception exception;

    public final void checkNotComplete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public final ReviewTask addOnCompleteListener(ReviewFlowListener listener) {
        listeners.add(listener);
        if (complete) {
            listeners.flush(this);
        }
        return this;
    }
}
