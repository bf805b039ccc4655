/*
 * Client-side Binder proxy. Each of its four methods puts a wrapper binder, a string and
 * call-specific values into a data parcel, sends it with its own transaction code (2, 4, 7 or 8)
 * and returns the binder in the reply as a RemoteObject. The remote side reads the values in the
 * order they are written, so parameters must not be reordered in any method.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy extends BinderProxy {
    public RemoteServiceProxy(IBinder iBinder, String descriptor, byte flag) {
        super(iBinder, descriptor, flag);
    }

    public final RemoteObject createChannel(BinderWrapper wrapper, String str, int i) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtil.writeBinder(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        // The strong binder is read before the reply is recycled, because a recycled parcel goes
        // back to the pool and must not be read again.
        Parcel reply = transact(data, 2);
        RemoteObject result = BinderWrapper.asRemote(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteObject createSubChannel(BinderWrapper wrapper, String str, int i) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtil.writeBinder(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        Parcel reply = transact(data, 4);
        RemoteObject result = BinderWrapper.asRemote(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * The boolean travels as an int, 1 for true and 0 for false, and the long follows it.
     */
    public final RemoteObject createTimedChannel(BinderWrapper wrapper, String str, boolean z, long j) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtil.writeBinder(data, wrapper);
        data.writeString(str);
        data.writeInt(z ? 1 : 0);
        data.writeLong(j);
        Parcel reply = transact(data, 7);
        RemoteObject result = BinderWrapper.asRemote(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * The relay wrapper is written last, after the int, so it reaches the remote side as the
     * fourth value.
     */
    public final RemoteObject createRelayChannel(BinderWrapper wrapper, String str, int i, BinderWrapper relayWrapper) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtil.writeBinder(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        ParcelUtil.writeBinder(data, relayWrapper);
        Parcel reply = transact(data, 8);
        RemoteObject result = BinderWrapper.asRemote(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
