/*
 * Holds an IBinder in a public field and returns it from asBinder, even when null.
 */
package unnamed;

import android.os.IBinder;

public final class BinderWrapper implements BinderInterface {
    public IBinder binder;

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
