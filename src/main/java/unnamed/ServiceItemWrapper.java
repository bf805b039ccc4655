package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A type 1 entry read as JSON; unreadable JSON throws ServiceItemException.
 */
public final class ServiceItemWrapper {
    public final ServiceUtilsItem item;
    public final JSONObject json;

    public ServiceItemWrapper(ServiceUtilsItem item) throws ServiceItemException {
        this.item = item;
        try {
            this.json = new JSONObject(item.json);
        } catch (JSONException e) {
            throw new ServiceItemException(e);
        }
    }
}
