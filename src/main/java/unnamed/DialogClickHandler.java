/*
 * Handles a dialog click in one of two ways chosen by mode, always acting on the index fixed at
 * construction and ignoring which button was pressed. Mode 0 saves that index as the clock layout
 * of a preview preference and then refreshes the preference; any other mode plays the radio
 * station at that index and reapplies window settings.
 */
package unnamed;

import android.content.DialogInterface;

import com.firebirdberlin.nightdream.services.RadioStreamService;
import com.firebirdberlin.nightdream.ui.ClockLayoutPreviewPreference;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    public final byte mode;
    public final Object data;
    public final int index;

    public DialogClickHandler(Object data, int index, byte mode) {
        this.mode = mode;
        this.data = data;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0: {
                ClockLayoutPreviewPreference preference = (ClockLayoutPreviewPreference) this.data;
                int layout = this.index;
                new LayoutPreferences(preference.context, layout).save();
                preference.refresh();
                break;
            }
            default: {
                RadioButtonsPanel holder = (RadioButtonsPanel) this.data;
                RadioStreamService.playStation(holder.context, this.index);
                // data must be a RadioButtonsPanel whose getContext() returns a HostActivity,
                // otherwise a cast fails.
                ServiceUtils.applyWindowSettings(((HostActivity) holder.getContext()).getWindow());
                break;
            }
        }
    }
}
