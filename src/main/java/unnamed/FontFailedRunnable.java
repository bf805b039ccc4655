/*
 * When run, passes the stored failure reason to the callback's onTypefaceRequestFailed; every type
 * value takes the same default branch.
 */
package unnamed;

public final class FontFailedRunnable implements Runnable {
    public final FontCallback callback;
    public final int reason;
    public final byte type;

    public FontFailedRunnable(FontCallback callback, int reason, byte type) {
        this.callback = callback;
        this.reason = reason;
        this.type = type;
    }

    @Override
    public void run() {
        switch (this.type) {
            default:
                this.callback.onTypefaceRequestFailed(this.reason);
        }
    }
}
