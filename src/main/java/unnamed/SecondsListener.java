package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.firebirdberlin.nightdream.R;

/**
 * The seconds choice (0 off, 1 small, 2 normal) of a clock layout: type 1 for layout 9, 3 for
 * layout 6, any other for the layout of a colour picker controller. The text view shows the pick.
 */
public final class SecondsListener implements DialogInterface.OnClickListener {
    public final Object controller;
    public final TextView textView;
    public final byte type;

    public SecondsListener(Object controller, TextView textView, byte type) {
        this.controller = controller;
        this.textView = textView;
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context;
        int layout;
        switch (this.type) {
            case 1:
                context = ((SecondsController) this.controller).getContext();
                layout = 9;
                break;
            case 3:
                context = ((ColorPrefController) this.controller).getContext();
                layout = 6;
                break;
            default:
                context = ((ColorPickerPreferenceController) this.controller).getContext();
                layout = ((ColorPickerPreferenceController) this.controller).mode;
                break;
        }
        ClockSettings.getPreferences(context).edit().putInt(ClockSettings.layoutKey(layout, "secondsMode"), which).apply();
        int[] names = {R.string.seconds_off, R.string.seconds_small, R.string.seconds_normal};
        this.textView.setText(names[which]);
        dialog.dismiss();
    }
}
