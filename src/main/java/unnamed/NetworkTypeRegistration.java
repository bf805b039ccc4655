package unnamed;

import java.lang.ref.WeakReference;

/** A meter listener registered for network type changes; held weakly so it may go away. */
public final class NetworkTypeRegistration {
    public final WeakReference<MeterListener> listenerRef;
    public final NetworkTypeObserver networkObserver;

    public NetworkTypeRegistration(MeterListener listener, NetworkTypeObserver networkObserver) {
        this.listenerRef = new WeakReference<>(listener);
        this.networkObserver = networkObserver;
    }
}
