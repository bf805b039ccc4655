package unnamed;

import android.os.IBinder;

/**
 * Adds nothing of its own; it passes the binder, string and byte unchanged to BinderProxy.
 */
public final class RemoteSession extends BinderProxy {
    public RemoteSession(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
