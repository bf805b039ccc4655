/*
 * A ServiceClient for a platform throttling-telemetry service. The base class is given the start
 * action, interface descriptor, minimum version and feature list returned here. asInterface turns
 * the bound IBinder into a ThrottlingService, and usesClientTelemetry reports true.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * {@link ServiceClient} для телеметрии троттлинга.
 */
public final class ThrottlingClient extends ServiceClient {

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.throttling.service.START";
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientThrottlingTelemetryService";
    }

    @Override
    public final int getMinApkVersion() {
        return 253600000;
    }

    @Override
    public final Feature[] getFeatures() {
        return GsonTypes.FEATURES;
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }

    public ThrottlingClient(Context context, Looper looper, int i, ClientSettings settings,
                            ConnectionCallbacks connectionCallbacks,
                            ConnectionFailedListener connectionFailedListener) {
        super(context, looper, i, settings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final IInterface asInterface(IBinder iBinder) {
        // A null binder yields null, so callers must handle a missing connection.
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface returns an implementation that lives in the same process. If that is
        // already a ThrottlingService it is used directly; otherwise the binder is wrapped in a
        // new ThrottlingService carrying the same descriptor.
        IInterface queryLocalInterface = iBinder
                .queryLocalInterface(
                        "com.google.android.gms.common.internal.service.IClientThrottlingTelemetryService");
        if (queryLocalInterface instanceof ThrottlingService) {
            return (ThrottlingService) queryLocalInterface;
        }
        return new ThrottlingService(iBinder,
                "com.google.android.gms.common.internal.service.IClientThrottlingTelemetryService",
                (byte)0);
    }
}
