package unnamed;

/** What a worker returns. */
public abstract class WorkResult {
}
