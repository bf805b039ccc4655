/*
 * Runnable that settles the owner future with the source future's value, but only while the owner
 * still holds this task as its value; the compare-and-set lets just one completer win, and only
 * the winner runs completion.
 */
package unnamed;

public final class ReleaseTask implements Runnable {
    public final FutureState owner;
    public final ObservableFuture source;

    public ReleaseTask(FutureState owner, ObservableFuture source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final void run() {
        FutureState future = this.owner;
        if (future.value != this) {
            return;
        }
        Object value = FutureState.getFutureValue(this.source);
        if (FutureState.atomicHelper.casValue(future, this, value)) {
            FutureState.complete(future, false);
        }
    }
}
