/*
 * Stateless day binder for a calendar view, exposed as 23 static instances that all behave the
 * same. bindWeekDayView fills a week header once per container with short localized day names from
 * Monday to Sunday, then sets the holder's title from the item's date on every call. The open and
 * close hooks do nothing, and onOpened always returns false.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import java.time.DayOfWeek;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Locale;

public final class ProtoDefaults implements DayBinder, DayBinderFactory {
    public static final ProtoDefaults headerBinder = new ProtoDefaults();
    public static final ProtoDefaults dayCellBinder = new ProtoDefaults();
    public static final ProtoDefaults dateBinder = new ProtoDefaults();
    public static final ProtoDefaults todayBinder = new ProtoDefaults();
    public static final ProtoDefaults selectedBinder = new ProtoDefaults();
    public static final ProtoDefaults emptyBinder = new ProtoDefaults();
    public static final ProtoDefaults monthBinder = new ProtoDefaults();
    public static final ProtoDefaults yearBinder = new ProtoDefaults();
    public static final ProtoDefaults eventBinder = new ProtoDefaults();
    public static final ProtoDefaults taskBinder = new ProtoDefaults();
    public static final ProtoDefaults noteBinder = new ProtoDefaults();
    public static final ProtoDefaults colorBinder = new ProtoDefaults();
    public static final ProtoDefaults iconBinder = new ProtoDefaults();
    public static final ProtoDefaults labelBinder = new ProtoDefaults();
    public static final ProtoDefaults badgeBinder = new ProtoDefaults();
    public static final ProtoDefaults markerBinder = new ProtoDefaults();
    public static final ProtoDefaults stripeBinder = new ProtoDefaults();
    public static final ProtoDefaults tagBinder = new ProtoDefaults();
    public static final ProtoDefaults pillBinder = new ProtoDefaults();
    public static final ProtoDefaults chipBinder = new ProtoDefaults();
    public static final ProtoDefaults cardBinder = new ProtoDefaults();
    public static final ProtoDefaults rowBinder = new ProtoDefaults();
    public static final ProtoDefaults footerBinder = new ProtoDefaults();

    public final void bindWeekDayView(ViewContainer viewHolder, Object value) {
        var holder = (WeekDayHolder) viewHolder;
        var item = (WeekDayItem) value;
        ViewGroup daysOfWeekContainer = holder.daysOfWeekContainer;
        // the day names are filled in only once per container
        if (daysOfWeekContainer.getTag() == null) {
            // Tagging the container with the date marks it as filled, so later binds of the same
            // container skip this loop.
            daysOfWeekContainer.setTag(item.date);
            TextStyle daysOfWeekTextStyle = TextStyle.SHORT;
            Locale daysOfWeekLocale = Locale.getDefault();
            // This order makes the first child Monday whatever the locale's first day of the week
            // is.
            DayOfWeek[] daysOfWeek = new DayOfWeek[]{DayOfWeek.MONDAY, DayOfWeek.TUESDAY, DayOfWeek.WEDNESDAY,
                    DayOfWeek.THURSDAY, DayOfWeek.FRIDAY, DayOfWeek.SATURDAY, DayOfWeek.SUNDAY};
            for (int i = 0;i < daysOfWeekContainer.getChildCount();i++) {
                TextView tv = (TextView) daysOfWeekContainer.getChildAt(i);
                // Only the first seven children get a name; any extra children keep their text,
                // and with fewer children the later days go unshown.
                if (i < 7) {
                    DayOfWeek dayOfWeek = daysOfWeek[i];
                    // TextStyle.SHORT gives abbreviated names, for example Mon for MONDAY in an
                    // English locale.
                    tv.setText(dayOfWeek.getDisplayName(daysOfWeekTextStyle, daysOfWeekLocale));
                }
            }
        }
        // The formatter is rebuilt on each call with the default locale of that moment, so a
        // locale change shows up in titles but not in day names already filled in.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("", Locale.getDefault());
        holder.titleView.setText(item.date.format(formatter));
    }

    @Override
    public final boolean onOpened(CalendarDay day) {
        return false;
    }

    @Override
    public final void onClosed(CalendarDay day, boolean date) {
    }
}
