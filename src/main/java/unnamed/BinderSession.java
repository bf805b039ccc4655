/*
 * Adds nothing to BinderProxy; the binder, descriptor and mode go straight through.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSession extends BinderProxy
{
    public BinderSession(IBinder delegate, String interfaceDescriptor, byte mode)
    {
        super(delegate, interfaceDescriptor, mode);
    }
}
