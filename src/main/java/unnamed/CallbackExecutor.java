package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Runs the font callbacks on the handler's thread.
 */
public final class CallbackExecutor implements Executor {
    public final Handler handler;

    public CallbackExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        this.handler.post(command);
    }
}
