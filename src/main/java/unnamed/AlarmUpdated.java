package unnamed;

/**
 * Posted when a stored alarm changed.
 */
public final class AlarmUpdated {
    public final AlarmTime alarm;

    public AlarmUpdated(AlarmTime alarm) {
        this.alarm = alarm;
    }
}
