package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The purchased products, kept apart from the settings in the file "purchases" so that a settings
 * reset keeps them. Only billing (or a test) writes the set "purchased".
 */
public final class Preferences {
    /** The products the store sells; "oneyear" is the subscription, the others are bought once. */
    public static final ArrayList<String> productIds = new ArrayList<>(Arrays.asList(
            "weather_data", "web_radio", "actions", "pro", "donation", "oneyear"));
    /** The store's formatted prices by product id, once product details were queried. */
    public static final HashMap<String, String> prices = new HashMap<>();

    public final SharedPreferences store;
    /** Every product id with whether it is bought, as the store held it at creation. */
    public final HashMap<String, Boolean> purchased = new HashMap<>();

    public Preferences(Context context) {
        this.store = context.getSharedPreferences("purchases", Context.MODE_PRIVATE);
        Set<String> bought = this.store.getStringSet("purchased", Collections.emptySet());
        for (String productId : productIds) {
            this.purchased.put(productId, bought.contains(productId));
        }
    }

    public static Preferences getInstance(Context context) {
        return new Preferences(context);
    }

    /** A feature is open when bought alone, with "pro" or with the "oneyear" subscription. */
    public final boolean isEnabled(String feature) {
        Set<String> purchased = this.store.getStringSet("purchased", Collections.emptySet());
        return purchased.contains(feature) || purchased.contains("pro") || purchased.contains("oneyear");
    }

    /** Whether this very product is bought. */
    public final boolean isPurchased(String productId) {
        return Boolean.TRUE.equals(this.purchased.get(productId));
    }

    public final void setPurchased(String productId, boolean value) {
        this.purchased.put(productId, value);
        Set<String> bought = new HashSet<>(this.store.getStringSet("purchased", Collections.emptySet()));
        if (value) {
            bought.add(productId);
        } else {
            bought.remove(productId);
        }
        this.store.edit().putStringSet("purchased", bought).apply();
    }
}
