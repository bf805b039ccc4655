/*
 * Dialog fragment that edits a start and an end time as hour and minute text fields with AM/PM
 * toggles. Creating the dialog marks the fragment as retained, reads the locale's AM/PM labels and
 * inflates the layout. It then attaches the hour and minute watchers and fills the fields from
 * startHour, endHour, startMinute and endMinute, in 24-hour or 12-hour form following the system
 * setting. Those values, the watchers and the OK listener are read only there, so they must be set
 * before the dialog is created.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.firebirdberlin.nightdream.R;
import com.firebirdberlin.nightdream.TimeRangePreference;

import java.text.DateFormatSymbols;
import java.util.Locale;

@SuppressWarnings("deprecation")
public final class TimeRangeDialogFragment extends BaseDialogFragment {

    public TimeRangePreference preference;
    public OptionClickListener positiveClickListener;
    public EditText hourStartInput;
    public EditText hourEndInput;
    public EditText minuteStartInput;
    public EditText minuteEndInput;
    public ToggleButton amPmStartToggle;
    public ToggleButton amPmEndToggle;
    public int startHour;
    public int endHour;
    public int startMinute;
    public int endMinute;
    public int useAmPm;
    public byte maxHour;
    public String amText;
    public String pmText;
    public RangeTextWatcher hourTextWatcher;
    public RangeTextWatcher minuteTextWatcher;

    @Override
    public final Dialog onCreateDialog() {
        StrictPolicy policy = StrictModeChecks.defaultPolicy;
        // Reports a strict-mode violation for retaining, then sets retainInstance. A fragment not
        // yet attached to a registry is flagged so it is retained later.
        StrictModeChecks.report(new RetainInstanceViolation(this, "Attempting to set retain instance for fragment " + this));
        StrictModeChecks.policyFor(this).getClass();
        this.retainInstance = true;
        FragmentRegistry registry = this.fragmentManager;
        if (registry != null) {
            registry.retainedState.addRetained(this);
        } else {
            this.retainPending = true;
        }
        Locale locale = Locale.getDefault();
        String[] amPm = new DateFormatSymbols(locale).getAmPmStrings();
        // The labels are taken only when the locale gives at least two strings; otherwise amText
        // and pmText keep their current values.
        if (amPm.length > 1) {
            this.amText = amPm[0];
            this.pmText = amPm[1];
        }
        Activity activity = this.getHostActivity();
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.time_range_dialog, null);
        this.hourStartInput = view.findViewById(R.id.editTextHourStart);
        this.hourEndInput = view.findViewById(R.id.editTextHourEnd);
        this.minuteStartInput = view.findViewById(R.id.editTextMinuteStart);
        this.minuteEndInput = view.findViewById(R.id.editTextMinuteEnd);
        this.amPmStartToggle = view.findViewById(R.id.toggleAmPmStart);
        this.amPmEndToggle = view.findViewById(R.id.toggleAmPmEnd);
        // Each toggle shows the AM label when off and the PM label when on.
        this.amPmStartToggle.setTextOff(this.amText);
        this.amPmStartToggle.setTextOn(this.pmText);
        this.amPmEndToggle.setTextOff(this.amText);
        this.amPmEndToggle.setTextOn(this.pmText);
        this.hourStartInput.addTextChangedListener(this.hourTextWatcher);
        this.hourEndInput.addTextChangedListener(this.hourTextWatcher);
        this.minuteStartInput.addTextChangedListener(this.minuteTextWatcher);
        this.minuteEndInput.addTextChangedListener(this.minuteTextWatcher);
        boolean is24HourFormat = DateFormat.is24HourFormat(this.getHostContext());
        // Hours are capped at 23 in 24-hour mode and at 12 otherwise, and useAmPm is 1 only in
        // 12-hour mode.
        this.maxHour = is24HourFormat ? (byte) 23 : 12;
        this.useAmPm = !is24HourFormat ? 1 : 0;
        // A toggle is checked (PM) for hours 12 to 23.
        this.amPmStartToggle.setChecked(startHour > 11);
        this.amPmEndToggle.setChecked(endHour > 11);
        this.amPmStartToggle.setVisibility(is24HourFormat ? View.GONE : View.VISIBLE);
        this.amPmEndToggle.setVisibility(is24HourFormat ? View.GONE : View.VISIBLE);
        if (is24HourFormat) {
            this.hourStartInput.setText(String.format("", startHour));
            this.hourEndInput.setText(String.format("", endHour));
        } else {
            // The 12-hour display maps 0 to 12 and 13 to 23 down by 12, and 12 stays 12. Example:
            // 0 shows 12 with AM, 12 shows 12 with PM, and 15 shows 3 with PM.
            this.hourStartInput.setText(String.format("", startHour == 0 ? 12 : startHour > 12 ? startHour - 12 : startHour));
            TextView textView = this.hourEndInput;
            String format = "";
            Object[] args = new Object[1];
            int endDisplayHour;
            if (this.endHour == 0) {
                endDisplayHour = 12;
            } else {
                int hour = this.endHour;
                endDisplayHour = hour > 12 ? hour - 12 : hour;
            }
            args[0] = endDisplayHour;
            textView.setText(String.format(format, args));
        }
        this.minuteStartInput.setText(String.format("", startMinute));
        this.minuteEndInput.setText(String.format("", endMinute));
        // OK goes to positiveClickListener; Cancel has no listener, so it only closes the dialog.
        builder.setView(view)
                .setPositiveButton(android.R.string.ok, positiveClickListener)
                .setNegativeButton(android.R.string.cancel, null);
        return builder.create();
    }

    public final void setOkButtonEnabled(boolean enabled) {
        AlertDialog alertDialog = (AlertDialog) this.dialog;
        // Does nothing before the dialog exists.
        if (alertDialog != null) {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(enabled);
        }
    }

    @Override
    public final void onDestroyView() {
        if (this.dialog != null) {
            StrictPolicy policy = StrictModeChecks.defaultPolicy;
            StrictModeChecks.report(new RetainInstanceViolation(this, "Attempting to get retain instance for fragment " + this));
            StrictModeChecks.policyFor(this).getClass();
            // For a retained fragment the dismiss message is cleared, so tearing down the view
            // does not send it.
            if (this.retainInstance) {
                this.dialog.setDismissMessage(null);
            }
        }
        super.onDestroyView();
    }
}
