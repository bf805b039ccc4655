/*
 * Adapts a PendingAction to Runnable; run calls the target's execute once, and the kind-0 branch
 * and every other kind do the same.
 */
package unnamed;

public final class PendingActionRunnable implements Runnable {
    public final PendingAction target;
    public final byte kind;

    public PendingActionRunnable(PendingAction pendingAction, byte kind) {
        this.kind = kind;
        this.target = pendingAction;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        PendingAction pendingAction = this.target;
        switch (kind) {
            case 0:
                pendingAction.execute();
                return;
            default:
                pendingAction.execute();
                return;
        }
    }
}
