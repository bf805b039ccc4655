package unnamed;

/**
 * The alarm state while an alarm is scheduled and not ringing: the next alarm to show.
 */
public final class NextAlarmState {
    public final AlarmTime alarm;

    public NextAlarmState(AlarmTime alarm) {
        this.alarm = alarm;
    }
}
