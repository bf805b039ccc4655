/*
 * Runs tasks either by posting them to MainHandler.handler (mode 0) or on a new thread (any other
 * mode). getInstance lazily builds one shared mode-0 instance. Before doing so it initializes
 * ServiceLookup with the application context and stores that context in appContext.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {

    /**
     * Volatile so that the unlocked read in getInstance sees a fully constructed instance; the
     * null check is repeated under the lock so that only one instance is built.
     */
    public static volatile DispatchExecutor instance;
    public static Context appContext;
    public final byte mode;

    public DispatchExecutor(byte b) {
        this.mode = b;
    }

    public static DispatchExecutor getInstance(Context context) {
        DispatchExecutor instance2 = instance;
        if (instance2 == null) {
            synchronized (DispatchExecutor.class) {
                instance2 = instance;
                if (instance2 == null) {
                    // The application context, not the caller's context, is what gets stored
                    // statically and handed to ServiceLookup.
                    Context applicationContext = context.getApplicationContext();
                    ServiceLookup.init(applicationContext);
                    appContext = applicationContext;
                    instance2 = new DispatchExecutor((byte)0);
                    instance = instance2;
                }
            }
        }
        return instance2;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch(this.mode) {
            case 0:
                MainHandler.handler.post(runnable);
                return;
            default:
                new Thread(runnable).start();
                return;
        }
    }
}
