package unnamed;

import java.util.ArrayList;

/**
 * What a purchase flow is launched with: the products' params in a frozen list.
 */
public final class BillingFlowParams {
    public boolean enabled;
    public ProtoDefaults defaults;
    public ArrayList extras;
    public FrozenList items;
}
