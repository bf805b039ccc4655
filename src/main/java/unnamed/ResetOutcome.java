package unnamed;

/** The worker could not be set up; the run counts as failed. */
public final class ResetOutcome extends WorkOutcome {
}
