// A stand-in for the Play Core runner of a request on the service connection. No review service
// runs here, so a request fails its task.
package unnamed;

public final class ServiceTaskRunner implements Runnable {
    public final ReviewTaskSource taskSource;

    public ServiceTaskRunner(ServiceConnectionManager connection, ReviewTaskSource taskSource, ReviewTaskSource callbackSource, ReviewFlowRequest request) {
        this.taskSource = taskSource;
    }

    @Override
    public final void run() {
        ReviewTask task = taskSource.task;
        synchronized (task.lock) {
            task.checkNotComplete();
            task.complete = true;
            task.exception = new IllegalStateException("no review service");
        }
        task.listeners.flush(task);
    }
}
