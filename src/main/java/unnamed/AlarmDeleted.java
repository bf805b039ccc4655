package unnamed;

/**
 * Posted when an alarm was deleted.
 */
public final class AlarmDeleted {
    public AlarmTime alarm;
}
