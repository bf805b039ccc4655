package unnamed;

/** Counts the operations that are still pending. */
public final class PendingCounter {
    public int pending;
}
