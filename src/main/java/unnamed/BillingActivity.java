/*
 * Runs purchases for an activity: in-app products and a one-year subscription. onCreate loads the
 * shared Preferences store that holds purchase state. onStart builds a billing client and starts
 * its connection, and onStop ends it and sets billingClient back to null. queryProductDetails
 * sends async requests, and cachePurchaseDetails stores the returned details in purchases and
 * their prices in Preferences.prices. launchPurchaseFlow and showSubscriptionInfo read purchases,
 * and showDonationDialog reads Preferences.prices, so a product shows up in them only once its
 * details have been cached.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.firebirdberlin.nightdream.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public abstract class BillingActivity extends HostActivity {
    /**
     * Details from every cached query result, appended by cachePurchaseDetails. It stays null
     * until the first result arrives, and findPurchase treats null as no match.
     */
    public ArrayList purchases;

    /**
     * Given to the client builder in onStart as the listener for purchase updates. Because the
     * field is final, the same instance serves every client created across start and stop cycles.
     */
    public final PurchaseListener purchaseListener = new PurchaseListener(this, (byte) 2);
    /**
     * Created in onStart and set back to null in onStop. launchPurchaseFlow, queryPurchases,
     * queryProductDetails and acknowledgePurchase use it without a null check, so they must run
     * between those two calls.
     */
    public BillingClient billingClient;
    /**
     * Assigned in onCreate. Every method that reads purchase state dereferences it, so they all
     * need onCreate to have run first.
     */
    public Preferences productStore = null;

    /**
     * Writes the purchased flag to the store first, then posts a task carrying this activity to
     * the UI thread. Any state that task reads is therefore already updated.
     */
    public void consumePurchase(String productId) {
        this.productStore.setPurchased(productId, true);
        runOnUiThread(new TaskRunnable(this, (Object) this, (byte) 16));
    }

    /**
     * The fallback path when billing is unavailable: it walks every known product id against the
     * stored purchase map, then reapplies the theme for this activity.
     */
    public void restorePurchases() {
        ArrayList<String> productIds = Preferences.productIds;
        for (String productId : productIds) {
            Preferences preferences = this.productStore;
            boolean booleanValue = Boolean.TRUE.equals(preferences.purchased.get(productId));
        }
        ThemeManager.applyTheme(this);
    }

    /**
     * Linear search by product id. It returns the first match in insertion order, or null when
     * nothing is cached or no id matches. productId must be non-null, because equals is called on
     * it.
     */
    public final ProductDetails findPurchase(String productId) {
        ArrayList list = this.purchases;
        if (list == null) {
            return null;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ProductDetails details = (ProductDetails) it.next();
            if (productId.equals(details.productId)) {
                return details;
            }
        }
        return null;
    }

    /**
     * Only "oneyear" is bought as a subscription, and every other id as a one-time "inapp"
     * product. It returns silently when the product's details are not cached yet.
     */
    public final void launchPurchaseFlow(String productId) {
        String productType;
        if ("oneyear".equals(productId)) {
            productType = "subs";
        } else {
            productType = "inapp";
        }
        ProductDetails findPurchase = findPurchase(productId);
        if (findPurchase == null) {
            return;
        }
        findPurchase.productType.equals(productType);
        // For a subscription, the token of the first subscription offer wins. It overwrites any
        // one-time offer token set just before. An empty token logs an error and launches nothing.
        if (productType.equals("subs")) {
            SubscriptionOffer subscriptionOffer = (SubscriptionOffer) findPurchase.subscriptionOffers.get(0);
            TypedHolder typedHolder = new TypedHolder((byte) 12, false);
            typedHolder.primary = findPurchase;
            if (findPurchase.getOneTimeOffer() != null) {
                findPurchase.getOneTimeOffer().getClass();
                String offerToken = findPurchase.getOneTimeOffer().offerToken;
                if (offerToken != null) {
                    typedHolder.secondary = offerToken;
                }
            }
            String subscriptionToken = subscriptionOffer.offerToken;
            if (!TextUtils.isEmpty(subscriptionToken)) {
                typedHolder.secondary = subscriptionToken;
                if (((ProductDetails) typedHolder.primary) != null) {
                    // The product parameters go into a single-element list inside the flow
                    // parameters, and the flow is launched for this activity on the current
                    // client.
                    ProductHolder productParams = new ProductHolder(typedHolder);
                    TypedHolder typedHolder2 = new TypedHolder((byte) 11, false);
                    typedHolder2.secondary = new FieldDefaults();
                    typedHolder2.primary = new ArrayList<>(CueWrapper.of(productParams));
                    BillingFlowParams billingParams = typedHolder2.buildBillingParams();
                    this.billingClient.launchBillingFlow(this, billingParams);
                    return;
                }
                Logger2.warn("ProductDetails is required for constructing ProductDetailsParams.");
                return;
            }
            Logger2.error("offerToken can not be empty");
            return;
        }
        // A one-time product uses only its one-time offer token. That token stays unset when the
        // product has no one-time offer.
        TypedHolder typedHolder3 = new TypedHolder((byte) 12, false);
        typedHolder3.primary = findPurchase;
        if (findPurchase.getOneTimeOffer() != null) {
            findPurchase.getOneTimeOffer().getClass();
            String offerToken = findPurchase.getOneTimeOffer().offerToken;
            if (offerToken != null) {
                typedHolder3.secondary = offerToken;
            }
        }
        if (((ProductDetails) typedHolder3.primary) != null) {
            HdmiLogger items = CueWrapper.of(new ProductHolder(typedHolder3));
            TypedHolder typedHolder4 = new TypedHolder((byte) 11, false);
            typedHolder4.secondary = new FieldDefaults();
            typedHolder4.primary = new ArrayList<>(items);
            BillingFlowParams billingParams2 = typedHolder4.buildBillingParams();
            this.billingClient.launchBillingFlow(this, billingParams2);
            return;
        }
        Logger2.warn("ProductDetails is required for constructing ProductDetailsParams.");
    }

    /**
     * Offers only the donation product, and only while it is not purchased. The label gets the
     * cached price when one is known, e.g. the donation name followed by " (" + price + ")". codes
     * gets a matching 2 for each label. The dialog task is posted to the UI thread only when there
     * is at least one label.
     */
    public final void showDonationDialog() {
        ArrayList names = new ArrayList();
        ArrayList codes = new ArrayList();
        Preferences preferences = this.productStore;
        preferences.isPurchased("weather_data");
        Preferences preferences2 = this.productStore;
        preferences2.isPurchased("web_radio");
        Preferences preferences3 = this.productStore;
        preferences3.isPurchased("actions");
        Preferences preferences4 = this.productStore;
        preferences4.isPurchased("pro");
        Preferences preferences5 = this.productStore;
        boolean isPurchased = preferences5.isPurchased("donation");
        Preferences preferences6 = this.productStore;
        preferences6.isPurchased("oneyear");
        // This gate depends only on the donation result. The other purchase checks above do not
        // change which labels are added.
        if (!isPurchased) {
            String formattedPrice = (String) Preferences.prices.get("donation");
            if (formattedPrice != null) {
                names.add(getResources().getString(R.string.product_name_donation) + " (" + formattedPrice + ")");
            } else {
                names.add(getResources().getString(R.string.product_name_donation));
            }
            codes.add(Integer.valueOf(2));
        }
        if (names.isEmpty()) {
            return;
        }
        runOnUiThread(new TaskDispatcher(this, names, codes, (byte) 1));
    }

    /**
     * Without billing, it falls back to the locally stored state through restorePurchases.
     * Otherwise it queries "inapp" and then "subs" purchases, each with its own listener instance.
     */
    public final void queryPurchases() {
        if (DisplayUtil.isBillingUnavailable()) {
            restorePurchases();
            return;
        }
        BillingClient inappClient = this.billingClient;
        PurchaseListener purchasesResponseListener = new PurchaseListener(this, (byte) 0);
        inappClient.getClass();
        // When runWithTimeout returns null, an error result is built, logged and passed straight
        // to the listener with Errors.fallback. The listener is therefore called on this path too.
        if (BillingClient.runWithTimeout(new PurchasesCallable(inappClient, purchasesResponseListener, "inapp"), 30000L, new SnoozeRunnable(inappClient, purchasesResponseListener, (byte) 13), inappClient.getHandler(), inappClient.getExecutor()) == null) {
            BillingResult errorResult = inappClient.createErrorResult();
            inappClient.sendLogEvent(25, 9, errorResult);
            Object unusedDefault = ResultCode.DEFAULT;
            purchasesResponseListener.onResponse(errorResult, Errors.fallback);
        }
        BillingClient subsClient = this.billingClient;
        PurchaseListener purchasesResponseListener2 = new PurchaseListener(this, (byte) 1);
        subsClient.getClass();
        if (BillingClient.runWithTimeout(new PurchasesCallable(subsClient, purchasesResponseListener2, "subs"), 30000L, new SnoozeRunnable(subsClient, purchasesResponseListener2, (byte) 13), subsClient.getHandler(), subsClient.getExecutor()) == null) {
            BillingResult errorResult2 = subsClient.createErrorResult();
            subsClient.sendLogEvent(25, 9, errorResult2);
            Object unusedDefault2 = ResultCode.DEFAULT;
            purchasesResponseListener2.onResponse(errorResult2, Errors.fallback);
        }
    }

    /**
     * Splits the known ids the same way launchPurchaseFlow does: "oneyear" goes into the subs list
     * and every other id into the inapp list. Each non-empty list is sent as its own async request
     * with its own listener instance.
     */
    public final void queryProductDetails() {
        ListBuilder2 inappProducts = CueWrapper.newBuilder();
        ListBuilder2 subsProducts = CueWrapper.newBuilder();
        ArrayList<String> productIds = Preferences.productIds;
        for (String productId : productIds) {
            if ("oneyear".equals(productId)) {
                ProductQuery query = new ProductQuery((byte) 2, false);
                query.productId = productId;
                query.productType = "subs";
                subsProducts.add(query.build());
            } else {
                ProductQuery query2 = new ProductQuery((byte) 2, false);
                query2.productId = productId;
                query2.productType = "inapp";
                inappProducts.add(query2.build());
            }
        }
        HdmiLogger list = inappProducts.build();
        HdmiLogger list2 = subsProducts.build();
        if (!list.isEmpty()) {
            QueryParams builder = new QueryParams();
            builder.setProductList(list);
            // If the list was not set, this logs an error and returns. That return also skips the
            // subs request below.
            if (builder.productList == null) {
                Logger2.error("Product list must be set to a non empty list.");
                return;
            }
            QueryParams queryParams = new QueryParams(builder);

            this.billingClient.queryProductDetailsAsync(queryParams, new PurchaseListener(this, (byte) 3));
        }
        if (!list2.isEmpty()) {
            QueryParams builder2 = new QueryParams();
            builder2.setProductList(list2);
            if (builder2.productList != null) {
                QueryParams queryParams2 = new QueryParams(builder2);
                this.billingClient.queryProductDetailsAsync(queryParams2, new PurchaseListener(this, (byte) 4));
                return;
            }
            Logger2.error("Product list must be set to a non empty list.");
        }
    }

    /**
     * Builds text from the first offer of the cached "oneyear" subscription: its title, one bullet
     * per pricing phase, then the renewal notice. A phase of 0 micros reads as a free trial. A
     * phase with recurrenceMode above 0 reads as an offer price for its period. Any other phase
     * reads as the plain price per period. From the second phase on, the latter two kinds get a
     * prefix.
     */
    public final void showSubscriptionInfo() {
        Preferences preferences = this.productStore;
        boolean v_weather_data = preferences.isPurchased("weather_data");
        Preferences preferences2 = this.productStore;
        boolean v_webradio = preferences2.isPurchased("web_radio");
        Preferences preferences3 = this.productStore;
        boolean v_actions = preferences3.isPurchased("actions");
        boolean v_pro = this.productStore.isPurchased("pro");
        boolean v_oneyear = this.productStore.isPurchased("oneyear");
        ProductDetails findPurchase = findPurchase("oneyear");
        String str = null;
        if (findPurchase != null && findPurchase.productType.equals("subs") && findPurchase.subscriptionOffers != null && !findPurchase.subscriptionOffers.isEmpty()) {
            SubscriptionOffer subscriptionOffer = (SubscriptionOffer) findPurchase.subscriptionOffers.get(0);
            String title = findPurchase.title;
            StringBuilder sb = new StringBuilder();
            sb.append(title);
            sb.append(":\n\n");
            StringBuilder info = sb;
            ArrayList phases = subscriptionOffer.pricingPhases.phases;
            int size = phases.size();
            int i = 0;
            while (i < size) {
                PricingPhase pricingPhase = (PricingPhase) phases.get(i);
                String price = pricingPhase.formattedPrice;
                // period is the full phase length, with recurrenceMode as the count, e.g. "P1M"
                // with recurrenceMode 3 gives "3 " plus the plural month string. period2 is the
                // bare singular unit used inside the price-per-period text.
                String period = formatPeriod(pricingPhase.billingPeriod, false, pricingPhase.recurrenceMode);
                String period2 = formatPeriod(pricingPhase.billingPeriod, true, 1);
                String pricePerPeriod = getString(R.string.subscription_price_per_period, price, period2);
                info.append("\t• ");
                if (pricingPhase.priceAmountMicros == 0) {
                    info.append(getString(R.string.subscription_free_trial_description, period));
                    info.append("\n");
                } else if (pricingPhase.recurrenceMode > 0) {
                    if (i > 0) {
                        info.append(getString(R.string.subscription_prefix_after_period));
                    }
                    info.append(getString(R.string.subscription_offer_price_for_period, pricePerPeriod, period));
                    info.append("\n");
                } else {
                    if (i > 0) {
                        info.append(getString(R.string.subscription_prefix_subsequently));
                        info.append(" ");
                    }
                    info.append(pricePerPeriod);
                    info.append("\n");
                }
                i++;
            }
            info.append("\n");
            info.append(getString(R.string.subscription_renewal_info));
            str = info.toString();
        }
        // Only offered to users who own neither the subscription, nor pro, nor all three single features.
        if (!v_oneyear && !v_pro && (!v_weather_data || !v_webradio || !v_actions) && str != null) {
            runOnUiThread(new TaskRunnable(this, (Object) str, (byte) 15));
        }
    }

    /**
     * Looks only at the last character of period, ignoring case. D, W, M and Y pick the day, week,
     * month or year string, singular when count is 1 and plural otherwise. Any other final letter
     * returns period unchanged. With unitOnly, the unit name alone is returned; otherwise count
     * and unit, e.g. "P1W" with count 2 gives "2 " plus the plural week string. An empty period
     * throws from charAt(-1).
     */
    public final String formatPeriod(String period, boolean unitOnly, int count) {
        int unitNameId;
        String unitName;
        char unit = period.toUpperCase().charAt(period.length() - 1);
        if (unit == 'D') {
            if (count == 1) {
                unitNameId = R.string.unit_day;
            } else {
                unitNameId = R.string.unit_days;
            }
            unitName = getString(unitNameId);
        } else if (unit == 'M') {
            if (count == 1) {
                unitNameId = R.string.unit_month;
            } else {
                unitNameId = R.string.unit_months;
            }
            unitName = getString(unitNameId);
        } else if (unit == 'W') {
            if (count == 1) {
                unitNameId = R.string.unit_week;
            } else {
                unitNameId = R.string.unit_weeks;
            }
            unitName = getString(unitNameId);
        } else if (unit == 'Y') {
            if (count == 1) {
                unitNameId = R.string.unit_year;
            } else {
                unitNameId = R.string.unit_years;
            }
            unitName = getString(unitNameId);
        } else {
            return period;
        }
        if (unitOnly) {
            return unitName;
        }
        return String.format("%d %s", new Object[]{Integer.valueOf(count), unitName});
    }

    /**
     * Appends every returned detail to purchases. If a product arrives again, findPurchase still
     * returns the copy added first. Prices are keyed by product id in the shared
     * Preferences.prices map, so a later result replaces an earlier price.
     */
    public final void cachePurchaseDetails(String productType, List list) {
        ArrayList cached = this.purchases;
        if (cached == null) {
            cached = new ArrayList();
            this.purchases = cached;
        }
        cached.addAll(list);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ProductDetails details = (ProductDetails) it.next();
            String productId = details.productId;
            // For inapp, the one-time offer's formatted price is stored when such an offer exists.
            if ("inapp".equals(productType)) {
                Offset oneTimeOffer = details.getOneTimeOffer();
                if (oneTimeOffer != null) {
                    String formattedPrice = oneTimeOffer.formattedPrice;
                    Preferences.prices.put(productId, formattedPrice);
                }
            } else if ("subs".equals(productType) && details.subscriptionOffers != null && !details.subscriptionOffers.isEmpty()) {
                // For subs, the loop stores the first-phase price of the first offer whose first
                // phase is non-null, then stops.
                Iterator offers = details.subscriptionOffers.iterator();
                while (true) {
                    if (!offers.hasNext()) {
                        break;
                    }
                    SubscriptionOffer subscriptionOffer = (SubscriptionOffer) offers.next();
                    PricingPhase pricingPhase = (PricingPhase) subscriptionOffer.pricingPhases.phases.get(0);
                    if (pricingPhase != null) {
                        String formattedPrice2 = pricingPhase.formattedPrice;
                        Preferences.prices.put(productId, formattedPrice2);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Every purchase-state method reads this store, so it is set before any of them can run.
        this.productStore = Preferences.getInstance(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        BillingClient client = this.billingClient;
        // Re-queries purchases only when a client exists and reports itself ready.
        if (client != null && client.isReady()) {
            queryPurchases();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new client is built on every start, with the shared purchaseListener and
        // pending-purchase params, and its connection starts at once. If the listener or the
        // params are missing, an error is logged and billingClient stays as it was.
        PendingPurchasesParams pendingParams = new PendingPurchasesParams((byte) 17);
        BillingClientBuilder builder = new BillingClientBuilder(this);
        builder.pendingPurchasesParams = pendingParams;
        builder.listener = this.purchaseListener;
        if ((PurchaseListener) builder.listener != null) {
            if ((PendingPurchasesParams) builder.pendingPurchasesParams != null) {
                ((PendingPurchasesParams) builder.pendingPurchasesParams).getClass();
                PurchaseListener listener = (PurchaseListener) builder.listener;
                PendingPurchasesParams params = (PendingPurchasesParams) builder.pendingPurchasesParams;
                BillingClient client;
                // The builder decides which client implementation is created.
                if (listener != null) {
                    PurchaseListener updatesListener = (PurchaseListener) builder.listener;
                    // The builder decides between the extended client and the base client.
                    if (builder.useExtendedClient()) {
                        client = new ExtendedBillingClient(params, this, updatesListener, builder);
                    } else {
                        client = new BillingClient(params, this, updatesListener, builder);
                    }
                } else if (builder.useExtendedClient()) {
                    client = new ExtendedBillingClient(params, this, builder);
                } else {
                    client = new BillingClient(params, this, builder);
                }
                this.billingClient = client;
                client.startConnection(new ClickAction(this, (byte) 16));
                return;
            }
            Logger2.error("Pending purchases for one-time products must be supported.");
            return;
        }
        Logger2.error("Please provide a valid listener for purchases updates.");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ending the connection and dropping the reference means the next onStart creates a fresh
        // client rather than reusing this one.
        BillingClient client = this.billingClient;
        if (client != null) {
            client.endConnection();
            this.billingClient = null;
        }
    }

    public void surtic() {
    }

    /**
     * Acts only when the purchase JSON has "acknowledged" set to false; a missing key counts as
     * already acknowledged. The token is read from "token", falling back to "purchaseToken", and
     * is sent in an async acknowledge request.
     */
    public final void acknowledgePurchase(Purchase purchase) {
        JSONObject jSONObject = purchase.originalJson;
        if (!jSONObject.optBoolean("acknowledged", true)) {
            String optString = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
            if (optString != null) {
                AcknowledgeParams params = new AcknowledgeParams();
                params.purchaseToken = optString;
                this.billingClient.acknowledgeAsync(params, new CollectionFactory((byte) 1));
                return;
            }
            Logger2.error("Purchase token must be set");
        }
    }
}
