// A stand-in for the billing library's query of the account's purchases of one type.
package unnamed;

import java.util.concurrent.Callable;

/**
 * Asks the store which products of productType ("inapp" or "subs") the account bought and hands
 * the answer (a list of Purchase) to the listener.
 */
public final class PurchasesCallable implements Callable {
    public final BillingClient client;
    public final PurchaseListener listener;
    public final String productType;

    public PurchasesCallable(BillingClient client, PurchaseListener listener, String productType) {
        this.client = client;
        this.listener = listener;
        this.productType = productType;
    }

    @Override
    public final Object call() {
        if (!this.client.isReady()) {
            this.listener.onResponse(this.client.createErrorResult(), Errors.fallback);
            return null;
        }
        this.listener.onResponse(new BillingResult(ResultCode.OK, ""), BillingService.getPurchases(this.client.context, this.productType));
        return null;
    }
}
