/*
 * Keeps each time as one integer per end of the range: onClick splits both stored counts into
 * hours and minutes to fill the dialog and wires its listeners, and setTime joins an hour and
 * minute back into one count under whichever target key it is given.
 */
package com.firebirdberlin.nightdream;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

import unnamed.OptionClickListener;
import unnamed.RangeTextWatcher;
import unnamed.TimeRangeDialogFragment;

/**
 * A start and an end time of day, stored as minutes of the day under key + "Start" and
 * key + "End"; a click opens the time-range dialog.
 */
public class TimeRangePreference extends Preference {
    public final String startTarget;
    public final String endTarget;

    public TimeRangePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The key comes from the XML attributes, so both target names are fixed once, at
        // construction.
        this.startTarget = getKey() + "Start";
        this.endTarget = getKey() + "End";
    }

    public final void setTime(String target, int hour, int minute) {
        // For example, 7:30 is stored as 7 * 60 + 30 = 450.
        getSharedPreferences().edit().putInt(target, hour * 60 + minute).apply();
    }

    @Override
    protected void onClick() {
        TimeRangeDialogFragment dialog = new TimeRangeDialogFragment();
        dialog.preference = this;
        // An unset time reads as 0, so the dialog opens at 0:00.
        int start = getSharedPreferences().getInt(startTarget, 0);
        int end = getSharedPreferences().getInt(endTarget, 0);
        // For a stored 450: 450 / 60 = 7 hours and 450 % 60 = 30 minutes.
        dialog.startHour = start / 60;
        dialog.startMinute = start % 60;
        dialog.endHour = end / 60;
        dialog.endMinute = end % 60;
        dialog.positiveClickListener = new OptionClickListener(dialog, (byte) 8);
        dialog.hourTextWatcher = new RangeTextWatcher(dialog, true);
        dialog.minuteTextWatcher = new RangeTextWatcher(dialog, false);
        dialog.show(((Activity) getContext()).getFragmentManager(), "time range");
    }
}
