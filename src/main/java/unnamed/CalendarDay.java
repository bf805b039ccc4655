/*
 * Wraps one LocalDate, a date with no time or zone.
 */
package unnamed;

import java.time.LocalDate;

public final class CalendarDay {
    public final LocalDate date;

    public CalendarDay(LocalDate date) {
        this.date = date;
    }
}
