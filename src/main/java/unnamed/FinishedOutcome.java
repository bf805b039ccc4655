package unnamed;

/** The worker returned a result. */
public final class FinishedOutcome extends WorkOutcome {
    public final WorkResult result;

    public FinishedOutcome(WorkResult result) {
        this.result = result;
    }
}
