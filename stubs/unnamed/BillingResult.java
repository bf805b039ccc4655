// A stand-in for the billing library's BillingResult: the store's answer to a request.
package unnamed;

/**
 * The store's answer to a request: a ResultCode and a text for the log.
 */
public final class BillingResult {
    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
