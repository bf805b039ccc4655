package unnamed;

import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * Kind 0: an item of the "buy" dialog; codes holds the product code at each item's index. The
 * purchase flow it starts lives in BillingActivity.
 */
public final class PurchaseClickListener implements DialogInterface.OnClickListener {

    public final byte kind;
    public final BillingActivity activity;
    public final ArrayList codes;

    public PurchaseClickListener(BillingActivity activity, ArrayList codes, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.codes = codes;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            default:
                // Code 2 is the donation, the only product this dialog offers.
                if (((Integer) this.codes.get(which)).intValue() == 2) {
                    this.activity.launchPurchaseFlow("donation");
                }
        }
    }
}
