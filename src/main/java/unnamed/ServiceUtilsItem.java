package unnamed;

/**
 * An entry of a service listing; type 1 entries carry the JSON of a purchase.
 */
public final class ServiceUtilsItem {
    public final int type;
    public final String json;

    public ServiceUtilsItem(int type, String json) {
        this.type = type;
        this.json = json;
    }
}
