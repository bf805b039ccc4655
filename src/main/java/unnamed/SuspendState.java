/*
 * Continuation frame for one suspend point. resume stores the incoming value, sets the top bit of
 * state, and re-enters CoroutineUtils.continueWith with this frame.
 */
package unnamed;

public final class SuspendState extends CoroutineFrame {
    public boolean finished;
    public int state;
    public boolean started;
    public PendingResult result;
    public PendingRequest request;
    public Object value;

    public SuspendState(ChainParams completion) {
        super(completion);
    }

    @Override
    public final Object resume(Object obj) {
        value = obj;
        state |= Integer.MIN_VALUE;
        return CoroutineUtils.continueWith(this, null, false, false, null);
    }
}
