/*
 * Forwards the platform MediaRouter's volume requests to the provider-side route object. Each
 * callback looks up the holder attached to the platform route and hands the request to that
 * holder's owner. Routes without a holder are ignored.
 */
package unnamed;

import android.media.MediaRouter;

public final class VolumeCallbackAdapter extends MediaRouter.VolumeCallback {
    public final SystemRouteProvider provider;

    public VolumeCallbackAdapter(SystemRouteProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onVolumeUpdateRequest(MediaRouter.RouteInfo routeInfo, int direction) {
        RouteInfoHolder holder = SystemRouteProvider.findHolder(routeInfo);
        if (holder != null) {
            // The direction value is passed through unchanged as a relative step;
            // onVolumeSetRequest below passes an absolute volume instead.
            holder.owner.requestUpdateVolume(direction);
        }
    }

    @Override
    public void onVolumeSetRequest(MediaRouter.RouteInfo routeInfo, int volume) {
        RouteInfoHolder holder = SystemRouteProvider.findHolder(routeInfo);
        if (holder != null) {
            holder.owner.requestSetVolume(volume);
        }
    }
}
