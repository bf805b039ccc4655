/*
 * The switch has only a default branch, so any kind, not only 0, sets the transaction's
 * activeCount to zero on whichever thread runs the job.
 */
package unnamed;

/** A job on a transaction; kind 0 ends it. */
public final class TransactionJob implements Runnable {
    public final Transaction transaction;
    public final Object arg;
    public final byte kind;

    public TransactionJob(Transaction transaction, Object arg, byte kind) {
        this.transaction = transaction;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                this.transaction.activeCount = 0;
                return;
        }
    }
}
