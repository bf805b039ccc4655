package unnamed;

import android.media.MediaRouter;

/**
 * Pairs a MediaRoute with its MediaRouter user route.
 */
public final class RouteInfoHolder {
    public final MediaRoute owner;
    public final MediaRouter.UserRouteInfo routeInfo;

    public RouteInfoHolder(MediaRoute owner, MediaRouter.UserRouteInfo userRouteInfo) {
        this.owner = owner;
        this.routeInfo = userRouteInfo;
    }
}
