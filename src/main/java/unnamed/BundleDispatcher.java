/*
 * Forwards each bundle handed to writeToBundle to its BundleConsumer.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class BundleDispatcher extends BundleCallbackBase
{
    public final byte mode;
    public final BundleConsumer bundleConsumer;

    /**
     * Requires a non-null context, though the context is not kept, and fixes the mode at 0.
     */
    public BundleDispatcher(RemoteContext context, BundleConsumer bundleConsumer)
    {
        super((byte) 0);
        Objects.requireNonNull(context);
        this.mode = 0;
        this.bundleConsumer = bundleConsumer;
    }

    public BundleDispatcher(RemoteContext context, BundleConsumer bundleConsumer, byte mode)
    {
        super((byte) 0);
        this.mode = mode;
        this.bundleConsumer = bundleConsumer;
    }

    @Override
    public final void writeToBundle(Bundle bundle)
    {
        // All three branches call the consumer the same way, so mode does not change what happens
        // to the bundle here.
        switch (mode)
        {
        case 0:
            bundleConsumer.accept(bundle);
            break;
        case 1:
            bundleConsumer.accept(bundle);
            break;
        default:
            bundleConsumer.accept(bundle);
            break;
        }
    }
}
