package unnamed;

import com.firebirdberlin.nightdream.ui.ClockLayoutPreviewPreference;

/** Hears of a preference dialog's result for the preference that opened it. */
public final class PreferenceDialogListener implements SelectionListener, InputListener {
    public final ClockLayoutPreviewPreference preference;

    public PreferenceDialogListener(ClockLayoutPreviewPreference preference) {
        this.preference = preference;
    }
}
