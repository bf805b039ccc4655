/*
 * Checks one field of the time-range dialog after every edit and switches the dialog's OK button
 * on or off accordingly; only afterTextChanged does any work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Allows OK in the time-range dialog only while the typed hour or minute is in range. */
public final class RangeTextWatcher implements TextWatcher {
    public final TimeRangeDialogFragment dialog;
    public final boolean hours;

    public RangeTextWatcher(TimeRangeDialogFragment dialog, boolean hours) {
        this.dialog = dialog;
        this.hours = hours;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Hours are capped by the dialog's maxHour, while minutes are always capped at 59.
        int max = hours ? dialog.maxHour : 59;
        int value;
        try {
            value = Integer.parseInt(s.toString());
        } catch (NumberFormatException e) {
            // Empty or non-numeric text parses to -1, which the range check below rejects, so OK
            // is disabled.
            value = -1;
        }
        dialog.setOkButtonEnabled(value >= 0 && value <= max);
    }
}
