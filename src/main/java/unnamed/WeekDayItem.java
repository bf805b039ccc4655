/*
 * Holds the date of one week-day entry as a LocalDate.
 */
package unnamed;

import java.time.LocalDate;

public final class WeekDayItem {
    public final LocalDate date;

    public WeekDayItem(LocalDate date) {
        this.date = date;
    }
}
