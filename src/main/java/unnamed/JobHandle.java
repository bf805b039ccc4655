package unnamed;

/** A cancellable job that a worker's run belongs to. */
public final class JobHandle {
    public volatile boolean cancelled;

    public final void cancel() {
        cancelled = true;
    }
}
