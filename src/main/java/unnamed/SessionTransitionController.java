/*
 * Holds a session transition's state, along with a timeout runnable and a main-looper handler.
 * cancelTimeout removes that runnable from the handler's queue.
 */
package unnamed;

import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class SessionTransitionController {

    public static final BitmapDefaults logger = new BitmapDefaults("SessionTransController", null);

    public final HostContext host;
    /**
     * In a synchronized set, single add, remove and contains calls are thread-safe, but iterating
     * needs manual locking on the set.
     */
    public final Set pendingCallbacks = Collections.synchronizedSet(new HashSet());
    public final SessionTimeoutRunnable timeoutRunnable;
    public SessionListener listener;
    public boolean sessionReady;

    public final UiHandler handler;

    public SessionTransitionController(HostContext hostContext) {
        this.host = hostContext;
        this.handler = new UiHandler(Looper.getMainLooper(), (byte) 3);
        this.timeoutRunnable = new SessionTimeoutRunnable(this, (byte) 1);
    }

    public final void cancelTimeout() {
        this.handler.removeCallbacks(this.timeoutRunnable);
    }
}
