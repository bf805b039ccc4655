/*
 * Handles dialog clicks for several screens, with kind choosing how target is cast and used. Kind
 * 0 clears a color preference, kinds 1 to 5 update a clock style, kind 6 records a picker choice,
 * kind 7 applies a chosen suggestion, and any other kind reads a time range. Each branch casts
 * target to a different type, so the kind given at construction must match the object passed with
 * it.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;
import android.text.format.DateFormat;

import com.firebirdberlin.nightdream.R;
import com.firebirdberlin.nightdream.TimeRangePreference;
import com.rarepebble.colorpicker.ColorPreference;

public final class OptionClickListener implements DialogInterface.OnClickListener {

    public final byte kind;
    public final Object target;

    /**
     * kind and target must agree; a mismatch surfaces as a ClassCastException on the first click.
     */
    public OptionClickListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        byte kind = this.kind;
        Object target = this.target;
        // Kinds 1 to 5 map the clicked position back to a stored style value, write it to the
        // clock state, redraw the label and save.
        switch (kind) {
            case 0:
                ColorPreference colorPreference = (ColorPreference) target;
                // The color is cleared only if the change listener accepts a null value; if the
                // listener refuses, the color stays as it was.
                if (colorPreference.callChangeListener(null)) {
                    colorPreference.setColor(null);
                    return;
                }
                return;
            case 1:
                ClockDialogHolder holder = (ClockDialogHolder) target;
                ClockPresenter clockPresenter = holder.presenter;
                ClockTimerState clockTimerState = holder.state;
                // This default of 1 remains if no style value maps to the clicked index.
                int decorationStyle = 1;
                // Takes the first style value whose display index is the clicked one. The label is then
                // redrawn from the stored value, not from the click.
                for (int styleValues : NetworkHelper.styleValues(3)) {
                    if (NetworkHelper.tickStyleFor(styleValues) == which) {
                        decorationStyle = styleValues;
                        break;
                    }
                }
                clockTimerState.hourTickStyle = decorationStyle;
                clockPresenter.showStyle(holder.textView,
                        R.array.tickStyles,
                        NetworkHelper.tickStyleFor(holder.state.hourTickStyle));
                // save receives the whole state object, so every field on it is persisted, not
                // only the one just changed.
                clockPresenter.save(holder.state);
                return;
            case 2:
                ClockDialogHolder holder2 = (ClockDialogHolder) target;
                ClockPresenter clockPresenter2 = holder2.presenter;
                ClockTimerState clockTimerState2 = holder2.state;
                int decorationStyle2 = 1;
                // Uses the same lookup as the hour tick branch, but stores the result in
                // minuteTickStyle.
                for (int styleValues2 : NetworkHelper.styleValues(3)) {
                    if (NetworkHelper.tickStyleFor(styleValues2) == which) {
                        decorationStyle2 = styleValues2;
                        break;
                    }
                }
                clockTimerState2.minuteTickStyle = decorationStyle2;
                clockPresenter2.showStyle(holder2.textView,
                        R.array.tickStyles,
                        NetworkHelper.tickStyleFor(holder2.state.minuteTickStyle));
                clockPresenter2.save(holder2.state);
                return;
            case 3:
                ClockDialogHolder holder3 = (ClockDialogHolder) target;
                ClockPresenter clockPresenter3 = holder3.presenter;
                ClockTimerState clockTimerState3 = holder3.state;
                int decorationStyle3 = 1;
                // Decoration values come from styleValues(7), whereas the other style branches use
                // styleValues(3), and they are matched through decorationFor.
                for (int styleValues3 : NetworkHelper.styleValues(7)) {
                    if (NetworkHelper.decorationFor(styleValues3) == which) {
                        decorationStyle3 = styleValues3;
                        break;
                    }
                }
                clockTimerState3.decorationStyle = decorationStyle3;
                clockPresenter3.showStyle(holder3.textView,
                        R.array.decorationStyles,
                        NetworkHelper.decorationFor(holder3.state.decorationStyle));
                clockPresenter3.save(holder3.state);
                return;
            case 4:
                ClockDialogHolder holder4 = (ClockDialogHolder) target;
                ClockPresenter clockPresenter4 = holder4.presenter;
                ClockTimerState clockTimerState4 = holder4.state;
                int decorationStyle4 = 1;
                for (int styleValues4 : NetworkHelper.styleValues(3)) {
                    // Number styles are matched through numberStyleFor; hand shapes below use
                    // handShapeFor with the same loop.
                    if (NetworkHelper.numberStyleFor(styleValues4) == which) {
                        decorationStyle4 = styleValues4;
                        break;
                    }
                }
                clockTimerState4.numberStyle = decorationStyle4;
                clockPresenter4.showStyle(holder4.textView,
                        R.array.numberStyles,
                        NetworkHelper.numberStyleFor(holder4.state.numberStyle));
                clockPresenter4.save(holder4.state);
                return;
            case 5:
                ClockDialogHolder holder5 = (ClockDialogHolder) target;
                ClockPresenter clockPresenter5 = holder5.presenter;
                ClockTimerState clockTimerState5 = holder5.state;
                int decorationStyle5 = 1;
                for (int styleValues5 : NetworkHelper.styleValues(3)) {
                    if (NetworkHelper.handShapeFor(styleValues5) == which) {
                        decorationStyle5 = styleValues5;
                        break;
                    }
                }
                clockTimerState5.handShape = decorationStyle5;
                clockPresenter5.showStyle(holder5.textView,
                        R.array.handShapes,
                        NetworkHelper.handShapeFor(holder5.state.handShape));
                clockPresenter5.save(holder5.state);
                return;
            case 6:
                PickerDialogFragment pickerDialogFragment = (PickerDialogFragment) target;
                // The clicked index is stored and pendingIndex is reset to -1 before the dialog
                // closes.
                pickerDialogFragment.selectedIndex = which;
                pickerDialogFragment.pendingIndex = -1;
                dialogInterface.dismiss();
                return;
            case 7:
                SuggestionDialogFragment suggestionDialogFragment = (SuggestionDialogFragment) target;
                SuggestionAdapter suggestionAdapter = suggestionDialogFragment.adapter;
                // Nothing happens unless the fragment has both an adapter and a click action and
                // the adapter's selectedPosition lies between 0 and getCount() - 1. The clicked
                // which is not used here; only selectedPosition counts.
                if (suggestionAdapter != null) {
                    if (suggestionDialogFragment.clickAction != null) {
                        Suggestion selectedSuggestion = null;
                        int position = suggestionAdapter.selectedPosition;
                        if (position >= 0 && position < suggestionAdapter.getCount()) {
                            selectedSuggestion = (Suggestion) suggestionAdapter.getItem(
                                    suggestionAdapter.selectedPosition);
                        }
                        if (selectedSuggestion != null) {
                            ClickAction action = suggestionDialogFragment.clickAction;
                            Uri uri = selectedSuggestion.uri;
                            String title = selectedSuggestion.title;
                            // Dispatches on the action's own kind. Kind 25 stores the suggestion
                            // URI as a clock background. Kind 26 saves a background with the fixed
                            // value 6 and refreshes the owner. Any other kind saves using the
                            // controller's mode and notifies a change.
                            switch (action.kind) {
                                case 25:
                                    ClockDialogHolder holder6 = (ClockDialogHolder) action.target;
                                    holder6.state.backgroundUri = uri.toString();
                                    // The background is applied to the label view from the updated
                                    // state, and the state is saved after that.
                                    ClockPresenter.applyBackground(holder6.textView, holder6.state);
                                    holder6.presenter.save(holder6.state);
                                    break;
                                case 26:
                                    ColorPrefController colorPrefController = (ColorPrefController) action.target;
                                    colorPrefController.selector.settings.saveBackground(uri.toString(), title, 6);
                                    ChangeCallback refreshCallback = colorPrefController.callback;
                                    // The callback is optional; when it is present, it must be a
                                    // RefreshCallback because it is cast to one.
                                    if (refreshCallback != null) {
                                        ((RefreshCallback) refreshCallback).owner.refresh();
                                        break;
                                    }
                                    break;
                                default:
                                    ColorPickerPreferenceController colorPickerPreferenceController = (ColorPickerPreferenceController) action.target;
                                    colorPickerPreferenceController.selector.settings.saveBackground(uri.toString(), title, colorPickerPreferenceController.mode);
                                    PickerChangeCallback changeCallback = colorPickerPreferenceController.callback;
                                    if (changeCallback != null) {
                                        ((RefreshCallback) changeCallback).notifyChanged();
                                        break;
                                    }
                                    break;
                            }
                        }
                    }
                }
                return;
            default:
                TimeRangeDialogFragment timeRangeDialogFragment = (TimeRangeDialogFragment) target;
                // Each of the four fields defaults to 0 when its text is empty or is not an
                // integer. No range check is applied, so a typed 75 passes through unchanged.
                int startHour = 0;
                try {
                    startHour = Integer.parseInt(
                            timeRangeDialogFragment.hourStartInput.getText().toString());
                } catch (NumberFormatException ignored) {
                }
                int endHour = 0;
                try {
                    endHour = Integer.parseInt(
                            timeRangeDialogFragment.hourEndInput.getText().toString());
                } catch (NumberFormatException ignored) {
                }
                int startMinute = 0;
                try {
                    startMinute = Integer.parseInt(
                            timeRangeDialogFragment.minuteStartInput.getText().toString());
                } catch (NumberFormatException ignored) {
                }
                int endMinute = 0;
                try {
                    endMinute = Integer.parseInt(
                            timeRangeDialogFragment.minuteEndInput.getText().toString());
                } catch (NumberFormatException ignored) {
                }
                // In 12-hour mode a checked toggle adds 12 to any hour except 12, and an unchecked
                // toggle turns 12 into 0. For example, 7 checked gives 19, 12 unchecked gives 0
                // and 12 checked stays 12. In 24-hour mode the typed hours are used as entered.
                if (!DateFormat.is24HourFormat(timeRangeDialogFragment.getHostContext())) {
                    if (!timeRangeDialogFragment.amPmStartToggle.isChecked()) {
                        if (startHour == 12) {
                            startHour = 0;
                        }
                    } else {
                        startHour = startHour == 12 ? 12 : startHour + 12;
                    }
                    if (!timeRangeDialogFragment.amPmEndToggle.isChecked()) {
                        endHour = endHour == 12 ? 0 : endHour;
                    } else {
                        endHour = endHour == 12 ? 12 : endHour + 12;
                    }
                }
                TimeRangePreference timeRangePreference = timeRangeDialogFragment.preference;
                // Start and end are written separately to the preference's two targets; nothing
                // here requires the end to come after the start.
                timeRangePreference.setTime(timeRangePreference.startTarget, startHour, startMinute);
                timeRangePreference.setTime(timeRangePreference.endTarget, endHour, endMinute);
                return;
        }
    }
}
