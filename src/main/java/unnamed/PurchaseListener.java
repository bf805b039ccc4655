package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * BillingActivity's listener of the store's answers; the type picks which answer: 0 bought
 * products, 1 subscriptions, 2 the result of a purchase flow, 3 and 4 the details of products
 * and of subscriptions.
 */
public final class PurchaseListener {
    public final BillingActivity activity;
    public final byte type;

    public PurchaseListener(BillingActivity activity, byte type) {
        this.activity = activity;
        this.type = type;
    }

    public final void onResponse(BillingResult result, List list) {
        if (result.responseCode != ResultCode.OK || list == null) {
            return;
        }
        switch (this.type) {
            case 0:
            case 1: {
                // What the account owns is stored; a payment that is not through yet is not.
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Purchase purchase = (Purchase) it.next();
                    if (!purchase.pending) {
                        this.activity.productStore.setPurchased(purchase.productId, true);
                        this.activity.acknowledgePurchase(purchase);
                    }
                }
                return;
            }
            case 2: {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Purchase purchase = (Purchase) it.next();
                    if (purchase.pending) {
                        this.activity.runOnUiThread(new TaskRunnable(this.activity, (Object) this.activity, (byte) 14));
                    } else {
                        this.activity.acknowledgePurchase(purchase);
                        this.activity.consumePurchase(purchase.productId);
                    }
                }
                return;
            }
            case 3:
                this.activity.cachePurchaseDetails("inapp", list);
                return;
            default:
                this.activity.cachePurchaseDetails("subs", list);
                return;
        }
    }
}
