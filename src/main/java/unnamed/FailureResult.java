package unnamed;

/** The work failed; work that waits for it fails too. */
public final class FailureResult extends WorkResult {
}
