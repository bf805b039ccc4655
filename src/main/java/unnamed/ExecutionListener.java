package unnamed;

/** Told when a worker's run is over and whether it must be scheduled again. */
public interface ExecutionListener {
    void onExecuted(WorkGenerationalId key, boolean needsReschedule);
}
