// A stand-in for the billing library's Purchase: a product the store says the account bought.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product the store says the account bought, from the store's JSON: "productId",
 * "purchaseToken", "purchaseState" (0 bought, 4 pending: the payment is not through yet) and
 * "acknowledged".
 */
public final class Purchase {
    public final JSONObject originalJson;
    public final String productId;
    public final boolean pending;

    public Purchase(String json) throws JSONException {
        this.originalJson = new JSONObject(json);
        this.productId = this.originalJson.getString("productId");
        this.pending = this.originalJson.optInt("purchaseState") == 4;
    }
}
