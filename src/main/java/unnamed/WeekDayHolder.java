package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A calendar header row: the week-day names and a title.
 */
public final class WeekDayHolder extends ViewContainer {
    public final ViewGroup daysOfWeekContainer;
    public final TextView titleView;

    public WeekDayHolder(View itemView, ViewGroup daysOfWeekContainer, TextView titleView) {
        super(itemView);
        this.daysOfWeekContainer = daysOfWeekContainer;
        this.titleView = titleView;
    }
}
