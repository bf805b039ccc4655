package unnamed;

/**
 * Told when a calendar day opens or closes.
 */
public interface DayBinder {
    boolean onOpened(CalendarDay day);

    void onClosed(CalendarDay day, boolean date);
}
