// A stand-in for the billing library's SubscriptionOfferDetails: one offer of a subscription.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One offer of a subscription: the token that picks it in a purchase flow and its pricing phases
 * in order (a free trial first, for example).
 */
public final class SubscriptionOffer {
    public final String offerToken;
    public final PricingPhases pricingPhases;

    public SubscriptionOffer(JSONObject json) throws JSONException {
        this.offerToken = json.getString("offerIdToken");
        this.pricingPhases = new PricingPhases(json.getJSONArray("pricingPhases"));
    }
}
