/*
 * Sends a one-way binder call carrying a callback, a string array and default options. Its own
 * mode chooses the transaction code and the callback's mode.
 */
package unnamed;

import android.os.Parcel;

public final class RemoteCallRunner implements BiConsumerAction
{
    public final byte mode;
    public final RemoteContext context;
    public final String[] args;

    public RemoteCallRunner(RemoteContext context, String[] args, byte mode)
    {
        this.mode = mode;
        this.context = context;
        this.args = args;
    }

    @Override
    public final void accept(Object client, Object result)
    {
        BundleCallbackBase callback;
        BinderProxy stub;
        ResultCallback3 options;
        byte mode = this.mode;
        String[] args = this.args;
        RemoteContext context = this.context;

        // These casts throw ClassCastException if the caller passes other types.
        BundleConsumer consumer = (BundleConsumer) result;
        
        ServiceProvider provider = (ClientInterface) client;
        switch (mode)
        {
        // Mode 0 sends transaction 6 with callback mode 1, and mode 1 sends 7 with callback mode
        // 2. Any other mode sends 5 with the two-argument BundleDispatcher, which also requires a
        // non-null context.
        case 0:
        {
            callback = new BundleDispatcher(context, consumer, (byte)1);
            stub = (ServiceStub) provider.getService();
            options = ServiceLookup.defaultOptions();
            Parcel parcel = stub.obtainParcel();
            // Parcel contents are positional, so changing the order of the callback, args and
            // options writes changes what the receiving side reads.
            ParcelUtils.writeStrongInterface(parcel, callback);
            parcel.writeStringArray(args);
            ParcelUtils.writeParcelable(parcel, options);
            stub.transactOneway(parcel, 6);
            break;
        }
        case 1:
        {

            callback = new BundleDispatcher(context, consumer, (byte) 2);
            stub = (ServiceStub) provider.getService();
            options = ServiceLookup.defaultOptions();
            Parcel parcel = stub.obtainParcel();
            ParcelUtils.writeStrongInterface(parcel, callback);
            parcel.writeStringArray(args);
            ParcelUtils.writeParcelable(parcel, options);
            stub.transactOneway(parcel, 7);

            break;
        }
        default:
        {
            callback = new BundleDispatcher(context, consumer);
            stub = (ServiceStub) provider.getService();
            options = ServiceLookup.defaultOptions();
            Parcel parcel = stub.obtainParcel();
            ParcelUtils.writeStrongInterface(parcel, callback);
            parcel.writeStringArray(args);
            ParcelUtils.writeParcelable(parcel, options);
            stub.transactOneway(parcel, 5);

            break;
        }
        }
    }
}
