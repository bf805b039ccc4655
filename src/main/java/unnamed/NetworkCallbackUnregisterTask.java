/*
 * When invoked, unregisters a network callback from the connectivity manager, but only if the
 * shared state is marked registered, and then returns the unit value.
 */
package unnamed;

import android.net.ConnectivityManager;

public final class NetworkCallbackUnregisterTask implements ResultProvider {

    public final ConnectivityState state;
    public final ConnectivityManager connectivityManager;
    public final NetworkStateCallback networkCallback;

    public NetworkCallbackUnregisterTask(ConnectivityState state,
        ConnectivityManager connectivityManager,
        NetworkStateCallback networkCallback) {
        super();
        this.state = state;
        this.connectivityManager = connectivityManager;
        this.networkCallback = networkCallback;
    }

    @Override
    public final Object invoke() {

        // The registered flag is only read here, not cleared, so each invoke made while it stays
        // set unregisters the callback again.
        if (state.registered) {
            Logger logger = Logger.get();
            int tag = NetworkStateTracking.tagId;
            logger.getClass();
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
        return UnitValue.INSTANCE;
    }
}
