/*
 * Builds playback sessions. Each create call picks a route selection for the request and wraps it,
 * with the shared router, options and owner, in a PlaylistMediaSource. The router, selector and
 * options are made once in the constructor and reused for every session.
 */
package unnamed;

public final class SessionFactory implements SessionFactoryInterface {
    public final SwitchAdapter router;
    public final AlarmBuilder selector;
    public final RouteOptions options;
    public final TypedHolder owner;

    public SessionFactory(TypedHolder owner, RouteRegistry routers) {
        // The router wraps the given registry; it and the two helpers below are shared by every
        // session this factory creates.
        SwitchAdapter router0 = new SwitchAdapter(routers, (byte) 8);

        AlarmBuilder selector0 = new AlarmBuilder((byte) 8);

        RouteOptions options0 = new RouteOptions((byte) 3);
        this.owner = owner;
        this.router = router0;
        this.selector = selector0;
        this.options = options0;
    }

    @Override
    public final RouteSession create(MediaItem request) {
        // request.settings must be non-null; getClass throws otherwise.
        request.settings.getClass();
        RouteSelector selection = selector.select(request);

        RouteOptions options = this.options;
        TypedHolder owner = this.owner;
        SwitchAdapter router = this.router;

        // The last argument is passed as null for every session.
        return new PlaylistMediaSource(
            request,
            owner,
            router,
            selection,
            options,
            null);
    }
}
