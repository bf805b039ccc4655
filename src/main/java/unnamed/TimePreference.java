package unnamed;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

/** An alarm's time as a preference; its picker shows the alarm whose radio station is chosen. */
public final class TimePreference extends Preference {
    public TimePickerHolder timePicker;

    public TimePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
