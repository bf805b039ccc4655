// A stand-in for the billing library's PendingPurchasesParams.
package unnamed;

/**
 * How a client handles purchases whose payment is not through yet. (byte) 17: pending purchases
 * of products bought once are supported, which a client requires.
 */
public final class PendingPurchasesParams {
    public PendingPurchasesParams(byte type) {
    }
}
