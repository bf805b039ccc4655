package unnamed;

/** What a loader does after an error: retry after retryDelayMs, or not (-1). */
public final class LoadErrorAction {
    public final long retryDelayMs;

    public LoadErrorAction(long retryDelayMs) {
        this.retryDelayMs = retryDelayMs;
    }
}
