// A stand-in for the billing library's BillingResponseCode: the codes of the store's answers.
package unnamed;

/**
 * The codes of the store's answers (BillingResult.responseCode).
 */
public final class ResultCode {
    public static final int SERVICE_TIMEOUT = -3;
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ERROR = 6;
    /** The code of a failed request that names no other. */
    public static final Object DEFAULT = ERROR;
}
