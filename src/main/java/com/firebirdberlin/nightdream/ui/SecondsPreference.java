/*
 * Shows and edits the seconds mode of the currently stored clock layout. onBindView reads the
 * layout and its seconds mode from ClockSettings and writes the mode's name into the summary. It
 * then picks a controller by layout number and wraps it, together with the summary, in a
 * ClickDispatcher2 that becomes the row's click listener.
 */
package com.firebirdberlin.nightdream.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.Preference;

import com.firebirdberlin.nightdream.R;

import unnamed.ClickDispatcher2;
import unnamed.ColorChoice;
import unnamed.ColorPickerPreferenceController;
import unnamed.ColorPrefController;
import unnamed.ClockSettings;
import unnamed.SecondsController;

/**
 * The seconds display of the current clock layout; a tap opens its choice through the controller
 * of that layout (ClickDispatcher2 1 for layout 9, 2 for layout 6, 3 for the others) and the
 * summary shows the pick.
 */
public class SecondsPreference extends Preference {

    public SecondsPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        TextView summary = view.findViewById(android.R.id.summary);
        summary.setVisibility(View.VISIBLE);
        ClockSettings settings = new ClockSettings(getContext());
        int layout = settings.clockLayout;
        int[] names = {R.string.seconds_off, R.string.seconds_small, R.string.seconds_normal};
        // The mode indexes the names array, so it must be 0, 1 or 2; e.g. mode 1 shows
        // seconds_small.
        summary.setText(names[settings.getSecondsMode(layout)]);
        if (layout == 9) {
            // Layout 9 gets a controller built from the context alone; the other two kinds also
            // receive the bound row as root.
            view.setOnClickListener(new ClickDispatcher2(new SecondsController(getContext()), summary, (byte) 1));
        } else if (layout == 6) {
            ColorPrefController controller = new ColorPrefController(new ColorChoice(settings, null));
            controller.root = view;
            view.setOnClickListener(new ClickDispatcher2(controller, summary, (byte) 2));
        } else {
            // The fallback controller also receives the layout number, since every layout other
            // than 6 and 9 lands here.
            ColorPickerPreferenceController controller = new ColorPickerPreferenceController(new ColorChoice(settings, null), layout, null);
            controller.root = view;
            view.setOnClickListener(new ClickDispatcher2(controller, summary, (byte) 3));
        }
    }
}
