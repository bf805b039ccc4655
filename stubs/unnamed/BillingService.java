// A stand-in for the store's billing service (Google Play): the app's products and the account's
// purchases. Nothing is bought until a test calls recordPurchase.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The store's side of billing. It sells the products of Preferences.productIds: "oneyear" is a
 * yearly subscription, the others are bought once. The account's purchases
 * are kept in the store's own file "billing_service", never in the app's "purchases".
 */
public final class BillingService {

    /**
     * The only way anything gets bought: the account now owns productId, not yet acknowledged.
     * pending: the payment is not through yet (the store's purchaseState 4).
     */
    public static void recordPurchase(Context context, String productId, boolean pending) {
        try {
            JSONObject purchase = new JSONObject();
            purchase.put("productId", productId);
            purchase.put("purchaseToken", "token-" + productId);
            purchase.put("purchaseTime", System.currentTimeMillis());
            purchase.put("purchaseState", pending ? 4 : 0);
            purchase.put("acknowledged", false);
            JSONArray purchases = readPurchases(context);
            purchases.put(purchase);
            store(context).edit().putString("purchases", purchases.toString()).apply();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The account's purchases of products of productType ("inapp" or "subs"). */
    static List getPurchases(Context context, String productType) {
        List result = new ArrayList();
        JSONArray purchases = readPurchases(context);
        for (int i = 0; i < purchases.length(); i++) {
            try {
                Purchase purchase = new Purchase(purchases.getJSONObject(i).toString());
                if (productType.equals(typeOf(purchase.productId))) {
                    result.add(purchase);
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return result;
    }

    /** The account's purchase of productId; null when it has none. */
    static Purchase findPurchase(Context context, String productId) {
        List purchases = getPurchases(context, typeOf(productId));
        for (Object purchase : purchases) {
            if (productId.equals(((Purchase) purchase).productId)) {
                return (Purchase) purchase;
            }
        }
        return null;
    }

    static void acknowledge(Context context, String purchaseToken) {
        JSONArray purchases = readPurchases(context);
        try {
            for (int i = 0; i < purchases.length(); i++) {
                JSONObject purchase = purchases.getJSONObject(i);
                if (purchase.getString("purchaseToken").equals(purchaseToken)) {
                    purchase.put("acknowledged", true);
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        store(context).edit().putString("purchases", purchases.toString()).apply();
    }

    /** The details of a product the store sells; null for an unknown id. */
    static ProductDetails getProductDetails(Context context, String productId) {
        if (!Preferences.productIds.contains(productId)) {
            return null;
        }
        try {
            JSONObject details = new JSONObject();
            details.put("productId", productId);
            details.put("type", typeOf(productId));
            details.put("title", titleOf(productId));
            details.put("packageName", context.getPackageName());
            if ("subs".equals(typeOf(productId))) {
                JSONArray phases = new JSONArray();
                phases.put(phase("€4.99", 4990000L, "P1Y"));
                JSONObject offer = new JSONObject();
                offer.put("offerIdToken", "offer-" + productId);
                offer.put("pricingPhases", phases);
                details.put("subscriptionOfferDetails", new JSONArray().put(offer));
            } else {
                long micros = "pro".equals(productId) ? 3490000L : "donation".equals(productId) ? 2990000L : 1490000L;
                JSONObject offer = new JSONObject();
                offer.put("formattedPrice", String.format(Locale.US, "€%.2f", micros / 1e6));
                offer.put("priceAmountMicros", micros);
                offer.put("priceCurrencyCode", "EUR");
                details.put("oneTimePurchaseOfferDetails", offer);
            }
            return new ProductDetails(details.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static String typeOf(String productId) {
        return "oneyear".equals(productId) ? "subs" : "inapp";
    }

    static String titleOf(String productId) {
        switch (productId) {
            case "weather_data":
                return "Weather data";
            case "web_radio":
                return "Web radio";
            case "actions":
                return "Actions";
            case "pro":
                return "Pro";
            case "donation":
                return "Donation";
            default:
                return "One year";
        }
    }

    // a phase that repeats as long as the subscription runs
    static JSONObject phase(String formattedPrice, long micros, String period) throws JSONException {
        JSONObject phase = new JSONObject();
        phase.put("formattedPrice", formattedPrice);
        phase.put("priceAmountMicros", micros);
        phase.put("priceCurrencyCode", "EUR");
        phase.put("billingPeriod", period);
        phase.put("billingCycleCount", 0);
        return phase;
    }

    static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences("billing_service", Context.MODE_PRIVATE);
    }

    static JSONArray readPurchases(Context context) {
        try {
            return new JSONArray(store(context).getString("purchases", "[]"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
