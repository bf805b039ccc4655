// A stand-in for the billing library's PricingPhase: one price period of a subscription offer.
package unnamed;

import org.json.JSONObject;

/**
 * One phase of a subscription offer: the price (0 micros for a free trial), the billing period
 * as an ISO 8601 period ("P1W", "P1Y") and how many periods it lasts, 0 for as long as the
 * subscription runs.
 */
public final class PricingPhase {
    public final String formattedPrice;
    public final long priceAmountMicros;
    public final String billingPeriod;
    public final int recurrenceMode;

    public PricingPhase(JSONObject json) {
        this.formattedPrice = json.optString("formattedPrice");
        this.priceAmountMicros = json.optLong("priceAmountMicros");
        this.billingPeriod = json.optString("billingPeriod");
        this.recurrenceMode = json.optInt("billingCycleCount");
    }
}
