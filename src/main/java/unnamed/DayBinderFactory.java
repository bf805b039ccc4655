package unnamed;

/**
 * Binds the week-day header of a calendar.
 */
public interface DayBinderFactory {
    void bindWeekDayView(ViewContainer viewHolder, Object value);
}
