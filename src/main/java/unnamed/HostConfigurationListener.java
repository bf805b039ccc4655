/*
 * On every update, ignores both arguments, cancels any pending message 2 on the host player's
 * poster, then sends message 22.
 */
package unnamed;

public final class HostConfigurationListener implements ConfigurationListener {
    public final Host host;

    public HostConfigurationListener(Host host) {
        this.host = host;
    }

    @Override
    public final void onUpdate(RouteSession player, Timeline clock) {
        PlayerCore playerCore = (PlayerCore) this.host.target;
        HandlerThreadPoster poster = playerCore.poster;
        poster.cancel(2);
        poster.send(22);
    }
}
