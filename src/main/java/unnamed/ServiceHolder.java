package unnamed;

/**
 * Gives a media session service's background work its component.
 */
public final class ServiceHolder {
    public final AppComponent component;

    public ServiceHolder(AppComponent component) {
        this.component = component;
    }
}
