package unnamed;

/** How a run of a worker ended. */
public abstract class WorkOutcome {
}
