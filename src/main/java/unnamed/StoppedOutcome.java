package unnamed;

/** The run was stopped from outside, for the given stop reason. */
public final class StoppedOutcome extends WorkOutcome {
    public final int reason;

    public StoppedOutcome(int reason) {
        this.reason = reason;
    }
}
