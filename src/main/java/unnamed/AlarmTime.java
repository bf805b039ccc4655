package unnamed;

import android.content.Context;

import com.firebirdberlin.nightdream.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * An alarm's time of day. days holds the repeat weekdays as bits, bit (d - 1) for Calendar day d
 * (1 Sunday to 7 Saturday); 0 rings once.
 */
public final class AlarmTime {
    public long id = -1L;
    public int hour;
    public int minute;
    public int days;
    // The fixed ring moment of an alarm built from millis; -1 when hour and minute decide.
    public long time = -1L;
    public boolean isActive;
    public boolean isNextAlarm;
    public String alarmSoundUri;
    public Long nextEventAfter;
    public int radioStationIndex = -1;
    public boolean vibrate;
    public int numAutoSnoozeCycles;
    public String name;
    /** Calendar weekdays in the order the week is shown, Monday first. */
    public static final List<Integer> dayOrder = Arrays.asList(Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY,
            Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY);

    public AlarmTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    /** Rings at the minute of the day minutesOfDay, 0 to 1439. */
    public AlarmTime(int minutesOfDay) {
        this(minutesOfDay / 60, minutesOfDay % 60);
    }

    /** Rings once at the moment millis, which may lie in the past. */
    public AlarmTime(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        this.hour = calendar.get(Calendar.HOUR_OF_DAY);
        this.minute = calendar.get(Calendar.MINUTE);
        this.time = millis;
    }

    public final Calendar toCalendar() {
        return toCalendar(Calendar.getInstance());
    }

    /** The next ring time, not before nextEventAfter when that lies ahead. */
    public final Calendar getCalendar() {
        Calendar from = Calendar.getInstance();
        if (this.nextEventAfter != null && this.nextEventAfter > from.getTimeInMillis()) {
            from.setTimeInMillis(this.nextEventAfter);
        }
        return toCalendar(from);
    }

    public final boolean isRecurring() {
        return this.days != 0;
    }

    /** day is a Calendar weekday, 1 Sunday to 7 Saturday. */
    public final boolean hasDay(int day) {
        return (this.days & (1 << (day - 1))) != 0;
    }

    /** When the alarm rings next, counted from now: the message shown on switching it on. */
    public final String describe(Context context) {
        long minutes = (getCalendar().getTimeInMillis() - System.currentTimeMillis() + 59999L) / 60000L;
        return context.getString(R.string.alarm_rings_in, (int) (minutes / 60), (int) (minutes % 60));
    }

    /**
     * The fixed moment if there is one, otherwise the next ring time after now: today if
     * hour:minute is still ahead, otherwise tomorrow, then moved on to the first repeat weekday.
     */
    public final Calendar toCalendar(Calendar now) {
        Calendar calendar = (Calendar) now.clone();
        if (this.time != -1L) {
            calendar.setTimeInMillis(this.time);
            return calendar;
        }
        calendar.set(Calendar.HOUR_OF_DAY, this.hour);
        calendar.set(Calendar.MINUTE, this.minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (!calendar.after(now)) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        if (this.days != 0) {
            while ((this.days & (1 << (calendar.get(Calendar.DAY_OF_WEEK) - 1))) == 0) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        return calendar;
    }
}
