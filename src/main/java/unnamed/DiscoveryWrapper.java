/*
 * Holds a DiscoveryClient, plus a shared logger tagged "DiscoveryManager" for the class.
 */
package unnamed;

public final class DiscoveryWrapper {

    public static final BitmapDefaults LOGGER = new BitmapDefaults("DiscoveryManager", null);

    public final DiscoveryClient client;


    public DiscoveryWrapper(DiscoveryClient networkSession) {
        this.client = networkSession;
    }
}
