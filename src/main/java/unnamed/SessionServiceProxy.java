/*
 * Passes a remote binder and its descriptor unchanged to BinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class SessionServiceProxy extends BinderProxy {
    public SessionServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
