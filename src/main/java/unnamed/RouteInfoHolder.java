package unnamed;

import android.media.MediaRouter;

/**
 * Pairs a SessionOwner with its MediaRouter user route.
 */
public final class RouteInfoHolder {
    public final SessionOwner owner;
    public final MediaRouter.UserRouteInfo routeInfo;

    public RouteInfoHolder(SessionOwner owner, MediaRouter.UserRouteInfo userRouteInfo) {
        this.owner = owner;
        this.routeInfo = userRouteInfo;
    }
}
