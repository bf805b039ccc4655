/*
 * Receives a result in one of two modes chosen by constructor. Mode 0 holds a SessionController
 * and, on a result, installs the session binder and extras from the bundle into the controller's
 * holder, then calls onSessionReady. Mode 1 ignores the result and hands null to a BundleConsumer.
 * The mode 0 receiver is built without a Handler, so its callback is not posted to a looper; the
 * locks below guard the shared holder fields.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ResultReceiver;

import java.lang.ref.WeakReference;

public final class MediaResultReceiver extends ResultReceiver {
    public final byte mode;
    public final Object target;

    public MediaResultReceiver(SessionController controller) {
        super(null);
        mode = (byte) 0;
        // Held weakly so a pending result does not keep the controller alive; once it is
        // collected, results are ignored.
        this.target = new WeakReference<>(controller);
    }

    public MediaResultReceiver(Handler handler, BundleConsumer unhandledApi) {
        super(handler);
        mode = (byte) 1;
        this.target = unhandledApi;
    }

    @Override
    public final void onReceiveResult(int i, Bundle bundle) {
        byte b = this.mode;
        Object obj = this.target;
        switch (b) {
            case 0:
                SessionController controller = (SessionController) ((WeakReference) obj).get();
                // Results with a null bundle, or arriving after the controller is gone, change
                // nothing.
                if (controller != null && bundle != null) {
                    synchronized (controller.lock) {
                        MediaSessionHolder holder = controller.sessionHolder;
                        IBinder binder = bundle.getBinder("android.support.v4.media.session.EXTRA_BINDER");
                        int sessionCode = SessionCallback.code;
                        SessionInterface session = null;
                        if (binder != null) {
                            IInterface queryLocalInterface = binder.queryLocalInterface("android.support.v4.media.session.IMediaSession");
                            // A binder from this process that already implements SessionInterface
                            // is used directly. Any other binder is wrapped in a SessionProxy, and
                            // a missing binder leaves the session null.
                            if (queryLocalInterface == null || !(queryLocalInterface instanceof SessionInterface)) {
                                SessionProxy proxy = new SessionProxy();
                                session = proxy;
                                proxy.remote = binder;
                            } else {
                                session = (SessionInterface) queryLocalInterface;
                            }
                        }

                        // The holder's own lock guards each field it sets. The controller lock
                        // stays held throughout, so onSessionReady runs after both session and
                        // extras are in place.
                        synchronized (holder.lock) {
                            holder.session = session;
                        }
                        holder = controller.sessionHolder;
                        SessionExtrasBinder extras = SessionCompat.fromBundle(bundle);
                        synchronized (holder.lock) {
                            holder.extras = extras;
                        }
                        controller.onSessionReady();
                    }
                }
                break;
            default:
                BundleConsumer unhandledApi = (BundleConsumer) obj;
                // Result code and bundle are ignored; the consumer always receives null.
                unhandledApi.accept(null);
                return;
        }
    }
}
