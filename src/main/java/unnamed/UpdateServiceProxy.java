/*
 * Passes a remote binder and its interface descriptor to the BinderProxy superclass.
 */
package unnamed;

import android.os.IBinder;

public final class UpdateServiceProxy extends BinderProxy {
    public UpdateServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
