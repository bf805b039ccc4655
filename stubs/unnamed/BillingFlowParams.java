// A stand-in for the billing library's BillingFlowParams: what a purchase flow is launched with.
package unnamed;

import java.util.ArrayList;

/**
 * What a purchase flow is launched with: the products' params (ProductHolder) in a frozen list.
 */
public final class BillingFlowParams {
    public boolean enabled;
    public ProtoDefaults defaults;
    public ArrayList extras;
    public FrozenList items;
}
