/*
 * Runs on a job failure to cancel a future state with the cause taken from the job. For a reusable
 * state, it first changes the delegate node's state slot with compare-and-swap loops on
 * sun.misc.Unsafe. Depending on what it finds there, it may return before any cancel call. For a
 * state that is not reusable, the cancel is followed by detaching the child.
 */
package unnamed;

import sun.misc.Unsafe;

public final class FutureFailureHandler extends AbstractFuture {
    public final FutureState future;

    public FutureFailureHandler(FutureState futureState) {
        this.future = futureState;
    }

    @Override // unnamed.AbstractFuture
    public final void invoke(Throwable th) {
        JobHandle job = getJob();
        FutureState futureState = this.future;
        // The cause comes from the job, not from the throwable argument, which this method does
        // not read.
        Throwable cause = futureState.getCancellationCause(job);
        if (futureState.isReusable()) {
            FutureNode futureNode = (FutureNode) futureState.delegate;
            long offset = FutureNode.STATE_OFFSET;
            // A claimed state takes over the cause; any other non-failed state is cleared before cancelling
            retry:
            while (true) {
                // A volatile read of the node's state slot at its precomputed field offset, so the
                // value written by another thread is seen.
                Object state = UnsafeAccess.UNSAFE.getObjectVolatile(futureNode, offset);
                Object claimed = ActionRunnable.CLAIMED;
                if (ArrayChecks.areEqual(state, claimed)) {
                    Unsafe unsafe;
                    do {
                        unsafe = UnsafeAccess.UNSAFE;
                        // Publishes the cause in place of the claim marker. Once that succeeds the
                        // method returns, so cancel is not called on this path.
                        if (unsafe.compareAndSwapObject(futureNode, FutureNode.STATE_OFFSET, claimed, cause)) {
                            return;
                        }
                    } while (unsafe.getObjectVolatile(futureNode, offset) == claimed);
                    // Reached when another thread has replaced the claim marker first. The outer
                    // loop reads the slot again and chooses a branch for the new value.
                    continue;
                }
                // A Throwable already in the slot means a failure was recorded. That cause is left
                // in place and nothing is cancelled.
                if (state instanceof Throwable) {
                    return;
                }
                Unsafe unsafe;
                do {
                    unsafe = UnsafeAccess.UNSAFE;
                    // Clears any other state to null. The inner loop retries while the slot still
                    // holds the same value. If the slot changes, the outer loop reads it again.
                    // Success leaves the loop and goes on to cancel.
                    if (unsafe.compareAndSwapObject(futureNode, FutureNode.STATE_OFFSET, state, null)) {
                        break retry;
                    }
                } while (unsafe.getObjectVolatile(futureNode, offset) == state);
            }
        }
        futureState.cancel(cause);
        // Only a state that is not reusable is detached after cancelling.
        if (!futureState.isReusable()) {
            futureState.detachChild();
        }
    }
}
