/*
 * Holds a remote binder and a descriptor string, and sends parcels that callers fill to that
 * binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** A remote service's binder: one-way calls with code 1 under its descriptor. */
public class BinderProxy {
    public final IBinder remote;
    public final String descriptor;

    public BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /**
     * Takes ownership of data: it is recycled on every path, so the caller must not reuse it. A
     * RemoteException is printed and swallowed, and no reply is read.
     */
    public final void transact(Parcel data) {
        try {
            this.remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            data.recycle();
        }
    }
}
