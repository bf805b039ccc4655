package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The type of the network the device is on: 0 unknown, 1 none, 2 wifi, 3 mobile, 4 ethernet. */
public final class NetworkTypeObserver {
    public final Context context;

    public NetworkTypeObserver(Context context) {
        this.context = context;
    }

    public final int getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return 0;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 1;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            case ConnectivityManager.TYPE_MOBILE:
                return 3;
            case ConnectivityManager.TYPE_ETHERNET:
                return 4;
            default:
                return 0;
        }
    }
}
