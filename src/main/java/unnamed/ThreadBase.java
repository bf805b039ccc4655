package unnamed;

import java.util.concurrent.Future;

public class ThreadBase {

    // stops the work with this id if it runs; it is not started again
    public static void cancel(WorkerHost workerHost, String id) {
        Future future;
        synchronized (workerHost.running) {
            future = workerHost.running.remove(id);
        }
        if (future != null) {
            future.cancel(true);
        }
    }
}
