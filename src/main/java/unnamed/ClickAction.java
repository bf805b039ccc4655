/*
 * Dispatches callbacks by kind to a target cast to the type that kind expects. Only kind 16 is
 * handled; any other kind does nothing.
 */
package unnamed;

public final class ClickAction {
    public final byte kind;
    public final Object target;

    public ClickAction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /** 16: BillingActivity's billing connection is ready, so its purchases and products are asked for. */
    public final void onBillingSetupFinished(BillingResult result) {
        switch (this.kind) {
            case 16:
                // Any response code other than OK leaves the activity untouched, and nothing is
                // retried here. Purchases are queried before product details.
                if (result.responseCode == ResultCode.OK) {
                    BillingActivity activity = (BillingActivity) this.target;
                    activity.queryPurchases();
                    activity.queryProductDetails();
                }
                return;
        }
    }
}
