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
