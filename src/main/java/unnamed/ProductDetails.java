package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product as the store describes it, from its JSON.
 */
public final class ProductDetails {
    public final JSONObject json;

    public ProductDetails(String json) throws JSONException {
        this.json = new JSONObject(json);
    }
}
