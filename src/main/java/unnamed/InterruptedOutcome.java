package unnamed;

/** The worker ended without a result; interrupted tells whether it was interrupted. */
public final class InterruptedOutcome extends WorkOutcome {
    public final boolean interrupted;

    public InterruptedOutcome(boolean interrupted) {
        this.interrupted = interrupted;
    }
}
