// A stand-in for the billing library's client with alternative billing choices.
package unnamed;

import android.content.Context;

/**
 * The client for alternative billing choices. The stand-in store offers none, so it answers as
 * BillingClient does.
 */
public final class ExtendedBillingClient extends BillingClient {
    public ExtendedBillingClient(PendingPurchasesParams params, Context context, PurchaseListener updatesListener, BillingClientBuilder builder) {
        super(params, context, updatesListener, builder);
    }

    public ExtendedBillingClient(PendingPurchasesParams params, Context context, BillingClientBuilder builder) {
        super(params, context, null, builder);
    }
}
