package unnamed;

/** Whether the work must be scheduled again after a run. */
public final class RescheduleFlag {
    public boolean value = true;
}
