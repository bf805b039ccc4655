// A stand-in for the billing library's ProductDetails: a product as the store describes it.
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A product as the store describes it, from its JSON. productType is "inapp" for a product
 * bought once, "subs" for a subscription.
 */
public final class ProductDetails {
    public final JSONObject json;
    public final String productId;
    public final String productType;
    public final String title;
    /** The subscription's offers (SubscriptionOffer); null for a product bought once. */
    public final ArrayList subscriptionOffers;

    public ProductDetails(String json) throws JSONException {
        this.json = new JSONObject(json);
        this.productId = this.json.getString("productId");
        this.productType = this.json.getString("type");
        this.title = this.json.optString("title");
        JSONArray offers = this.json.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            this.subscriptionOffers = null;
        } else {
            this.subscriptionOffers = new ArrayList();
            for (int i = 0; i < offers.length(); i++) {
                this.subscriptionOffers.add(new SubscriptionOffer(offers.getJSONObject(i)));
            }
        }
    }

    /** The price of a product bought once; null for a subscription. */
    public final Offset getOneTimeOffer() {
        JSONObject offer = this.json.optJSONObject("oneTimePurchaseOfferDetails");
        return offer != null ? new Offset(offer) : null;
    }
}
