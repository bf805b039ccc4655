package unnamed;

/** The work should run again later. */
public final class RetryResult extends WorkResult {
}
