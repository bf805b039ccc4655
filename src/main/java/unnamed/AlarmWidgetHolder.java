package unnamed;

/**
 * The alarm widget of the clock screen: its view and the alarm it shows. While locked, the
 * controls around it stay up.
 */
public final class AlarmWidgetHolder {
    public final AlarmClockView alarmClock;
    public AlarmTime alarmTime;
    public boolean locked = false;

    public AlarmWidgetHolder(AlarmClockView alarmClock) {
        this.alarmClock = alarmClock;
    }
}
