package unnamed;

/**
 * One class serves several behaviours; the type picks which one runs. 13: a billing request
 * timed out, so its listener gets the timeout with an empty list.
 */
public final class SnoozeRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    public final byte type;

    public SnoozeRunnable(Object target, Object argument, byte type) {
        this.target = target;
        this.argument = argument;
        this.type = type;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 13:
                BillingResult result = new BillingResult(ResultCode.SERVICE_TIMEOUT, "Timeout");
                ((BillingClient) this.target).sendLogEvent(24, 9, result);
                ((PurchaseListener) this.argument).onResponse(result, Errors.fallback);
                return;
        }
    }
}
