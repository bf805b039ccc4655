// A stand-in for the billing library's BillingClient.Builder.
package unnamed;

import android.content.Context;

/**
 * What a BillingClient is built with: the listener of purchase updates (PurchaseListener) and
 * the PendingPurchasesParams.
 */
public final class BillingClientBuilder {
    public final Context context;
    public Object pendingPurchasesParams;
    public Object listener;

    public BillingClientBuilder(Context context) {
        this.context = context;
    }

    /** The extended client is for alternative billing choices, which this builder never enables. */
    public final boolean useExtendedClient() {
        return false;
    }
}
