/*
 * Holds a request's timeout and retry settings; RouteOptions uses timeoutMs as both connect and
 * read timeout.
 */
package unnamed;

public final class RetryPolicy {
    public int timeoutMs;
    public int retryCount;
    public final int maxRetries;
    public final float backoffMultiplier;

    public RetryPolicy(int timeoutMs, int maxRetries, float backoffMultiplier) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
        this.backoffMultiplier = backoffMultiplier;
    }
}
