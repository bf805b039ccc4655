package unnamed;

import android.view.View;

/** The view of a time preference's picker. */
public final class TimePickerHolder {
    public View view;
}
