package unnamed;

/**
 * Runs a piece of work on the event store as one unit, so no other writer comes between its steps.
 */
public interface SynchronizationGuard {
    void runCriticalSection(PersistEventTask section);
}
