// A stand-in for the billing library's OneTimePurchaseOfferDetails: the offer of a product bought once.
package unnamed;

import org.json.JSONObject;

/**
 * The offer of a product bought once: its price as shown, and the token that picks it in a
 * purchase flow (null when the store gives none).
 */
public final class Offset {
    public final String formattedPrice;
    public final String offerToken;

    public Offset(JSONObject json) {
        this.formattedPrice = json.optString("formattedPrice");
        this.offerToken = json.optString("offerToken", null);
    }
}
