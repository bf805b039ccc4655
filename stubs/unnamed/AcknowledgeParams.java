// A stand-in for the billing library's AcknowledgePurchaseParams.
package unnamed;

/**
 * Which purchase to acknowledge, by its token.
 */
public final class AcknowledgeParams {
    public String purchaseToken;
}
