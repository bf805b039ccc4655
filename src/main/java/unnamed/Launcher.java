package unnamed;

import java.util.concurrent.Executor;

/** Starts a job in a scope on a dispatcher. */
public final class Launcher {

    public static void launch(Object scope, Executor dispatcher, Object context, Runnable job, int start) {
        dispatcher.execute(job);
    }
}
