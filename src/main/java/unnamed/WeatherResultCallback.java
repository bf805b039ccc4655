package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Hands a background result over on the thread its executor or handler runs on. */
public final class WeatherResultCallback implements Runnable {

    public final byte kind;
    public final Object first, second;

    public WeatherResultCallback(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 8:
                // A settings restore succeeded.
                ((Runnable) this.second).run();
                return;
            case 24: {
                // The work could not be started, so it is reported as executed without
                // rescheduling.
                WorkProcessor processor = (WorkProcessor) this.first;
                ArrayList<ExecutionListener> listeners;
                synchronized (processor.lock) {
                    listeners = new ArrayList<>(processor.executionListeners);
                }
                for (ExecutionListener listener : listeners) {
                    listener.onExecuted((WorkKey) this.second, false);
                }
                return;
            }
            case 28:
                ((AsyncRunner) this.first).callback.onResult((List) this.second);
                return;
        }
    }
}
