/*
 * A binder proxy that passes the remote binder and interface descriptor to BinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class InitializationServiceProxy extends BinderProxy {
    public InitializationServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
