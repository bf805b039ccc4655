package unnamed;

import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.TextView;

/** Shows and stores the look of the analog clock. */
public final class ClockPresenter {
    public final SharedPreferences preferences;

    public ClockPresenter(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The stored look of the analog clock, read into state; unset, a ring with hour lines. */
    public final ClockTimerState load(ClockTimerState state) {
        state.hourTickStyle = preferences.getInt("analogHourTickStyle", 3);
        state.minuteTickStyle = preferences.getInt("analogMinuteTickStyle", 1);
        state.decorationStyle = preferences.getInt("analogDecorationStyle", 2);
        state.numberStyle = preferences.getInt("analogNumberStyle", 1);
        state.handShape = preferences.getInt("analogHandShape", 1);
        state.backgroundUri = preferences.getString("analogBackgroundUri", null);
        return state;
    }

    /** The label shows entry index of the style list arrayRes. */
    public final void showStyle(TextView textView, int arrayRes, int index) {
        textView.setText(textView.getResources().getStringArray(arrayRes)[index]);
    }

    public final void save(ClockTimerState state) {
        preferences.edit()
                .putInt("analogHourTickStyle", state.hourTickStyle)
                .putInt("analogMinuteTickStyle", state.minuteTickStyle)
                .putInt("analogDecorationStyle", state.decorationStyle)
                .putInt("analogNumberStyle", state.numberStyle)
                .putInt("analogHandShape", state.handShape)
                .putString("analogBackgroundUri", state.backgroundUri)
                .apply();
    }

    /** The view shows the clock face background the state names. */
    public static void applyBackground(TextView textView, ClockTimerState state) {
        textView.setText(Uri.parse(state.backgroundUri).getLastPathSegment());
    }
}
