/*
 * Routes clicks from many views through one listener: the id given at construction picks a branch,
 * which casts target and argument to the types that branch expects and acts on them. The branches
 * open an alarm sound picker, open a three-option seconds dialog for three kinds of controller,
 * open a manual stream input dialog, switch a route row to its expanded view, forward a click, or
 * toggle a flag. If the id and the objects passed in don't match, the first click throws a
 * ClassCastException; construction does not.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.firebirdberlin.nightdream.R;

public final class ClickDispatcher2 implements View.OnClickListener {

    /**
     * Selects the branch in onClick: values 0 to 6 each have their own case, and any other value
     * falls through to the toggle branch.
     */
    public final byte id;
    public final Object target;
    public final Object argument;

    public ClickDispatcher2(Object target, Object argument, byte id) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        byte id = this.id;
        Object target = this.target;
        Object argument = this.argument;
        switch (id) {
            case 0:
                // Target is the alarm view and argument is the preference store used to check the
                // web radio unlock; with no alarm set, the click does nothing.
                AlarmClockView2 alarmClockView2 = (AlarmClockView2) target;
                Preferences purchaseChecker = (Preferences) argument;
                if(alarmClockView2.alarm != null) {
                    HostActivity activity = (HostActivity) alarmClockView2.getContext();
                    android.app.FragmentManager fm = activity.getFragmentManager();
                    AlarmSoundDialogFragment dlg = new AlarmSoundDialogFragment();
                    dlg.proUnlocked = purchaseChecker.isEnabled("web_radio");
                    dlg.context = alarmClockView2.getContext();
                    // A null stored sound URI yields a null selection instead of parsing a null
                    // string.
                    dlg.selectedUri = alarmClockView2.alarm.alarmSoundUri != null ? Uri.parse(alarmClockView2.alarm.alarmSoundUri) : null;
                    // Picking a sound calls back into the same alarm view through action 7.
                    dlg.soundPicker = new ClickAction(alarmClockView2, (byte) 7);
                    dlg.show(fm, "custom sounds");
                    return;
                } return;
            // Cases 1 to 3 build the same single-choice dialog with the entries off, small and
            // normal. Only the controller type, the argument passed to getSecondsMode and the
            // listener action byte differ.
            case 1:
                SecondsController secondsController = (SecondsController) target;
                TextView textView = (TextView) argument;
                int defaultRes = R.string.show_seconds;

                CharSequence[] entries = {secondsController.getContext().getString(R.string.seconds_off),
                    secondsController.getContext().getString(R.string.seconds_small),
                    secondsController.getContext().getString(R.string.seconds_normal)};
                // Preselects the current mode; the value is used directly as an index into the
                // three entries.
                int checkedItem = secondsController.prefs.getSecondsMode(9);


                AlertDialogBuilder builder = new AlertDialogBuilder(secondsController.getContext());
                builder.setTitle(defaultRes);
                // The listener receives the text view, so the chosen mode can be shown in it.
                SecondsListener secl = new SecondsListener(secondsController, textView, (byte) 1);
                ChoiceDialogState dialogState = builder.params;
                dialogState.items = entries;
                dialogState.listener = secl;
                dialogState.checkedItem = checkedItem;
                dialogState.checked = true;

                builder.show();
                return;
            case 2:
                ColorPrefController colorPrefController = (ColorPrefController) target;
                TextView textView2 = (TextView) argument;
                int defaultRes2 = R.string.show_seconds;

                CharSequence[] entries2 = {colorPrefController.getContext().getString(R.string.seconds_off),
                    colorPrefController.getContext().getString(R.string.seconds_small),
                    colorPrefController.getContext().getString(R.string.seconds_normal)};
                int checkedItem2 = colorPrefController.selector.settings.getSecondsMode(6);


                AlertDialogBuilder builder2 = new AlertDialogBuilder(colorPrefController.getContext());
                builder2.setTitle(defaultRes2);
                SecondsListener secl2 = new SecondsListener(colorPrefController, textView2, (byte) 3);
                ChoiceDialogState dialogState2 = builder2.params;
                dialogState2.items = entries2;
                dialogState2.listener = secl2;
                dialogState2.checkedItem = checkedItem2;
                dialogState2.checked = true;

                builder2.show();
                return;
            case 3:
                ColorPickerPreferenceController colorPickerPreferenceController = (ColorPickerPreferenceController) target;
                TextView textView3 = (TextView) argument;
                int defaultRes3 = R.string.show_seconds;

                CharSequence[] entries3 = {colorPickerPreferenceController.getContext().getString(R.string.seconds_off),
                    colorPickerPreferenceController.getContext().getString(R.string.seconds_small),
                    colorPickerPreferenceController.getContext().getString(R.string.seconds_normal)};
                // Unlike cases 1 and 2, the argument to getSecondsMode comes from the controller's
                // own mode field.
                int checkedItem3 = colorPickerPreferenceController.selector.settings.getSecondsMode(colorPickerPreferenceController.mode);


                AlertDialogBuilder builder3 = new AlertDialogBuilder(colorPickerPreferenceController.getContext());
                builder3.setTitle(defaultRes3);
                SecondsListener secl3 = new SecondsListener(colorPickerPreferenceController, textView3, (byte) 5);
                ChoiceDialogState dialogState3 = builder3.params;
                dialogState3.items = entries3;
                dialogState3.listener = secl3;
                dialogState3.checkedItem = checkedItem3;
                dialogState3.checked = true;

                builder3.show();
                return;
            case 4:
                ExpandedViewHolder expandedViewHolder = (ExpandedViewHolder) target;
                MediaRoute sessionOwner = (MediaRoute) argument;
                // Records the route as the adapter's active owner before activating it, then hides
                // the collapsed row and shows the expanded one.
                expandedViewHolder.adapter.sessionState.activeOwner = sessionOwner;
                sessionOwner.setActive(true);
                expandedViewHolder.collapsedView.setVisibility(View.INVISIBLE);
                expandedViewHolder.expandedView.setVisibility(View.VISIBLE); return;

            case 5:
                SettingsDialogFragment settingsDialog = (SettingsDialogFragment) target;
                InputCallback callback = (InputCallback) argument;
                // Wraps the caller's callback with action 2, so the value entered on confirm
                // passes through it.
                InputCallback confirmCallback = new InputCallback(callback, (byte) 2);

                RouteOptions routeOptions = settingsDialog.options;
                Context context = settingsDialog.context;
                RadioStation station = settingsDialog.station;

                AlertDialogBuilder builder4 = new AlertDialogBuilder(context, R.style.DialogTheme);
                builder4.setTitle(R.string.radio_stream_manual_input_hint);
                View createdView = routeOptions.createView(context, station);
                builder4.setView(createdView);
                builder4.setPositiveButton(android.R.string.ok, new ConfirmListener((byte) 2));
                builder4.setNegativeButton(android.R.string.cancel, null);

                // The dialog has to exist before attach, so the options can wire the created view
                // and the confirm callback into it; show comes last.
                android.app.AlertDialog dialog = builder4.create();
                routeOptions.attach(dialog, createdView, confirmCallback);

                dialog.show();
                return;
            case 6:
                ClickToggleHolder toggleHolder = (ClickToggleHolder) target;
                View.OnClickListener onClickListener = (View.OnClickListener) argument;
                // Forwards the click to the wrapped listener first, then moves the holder to state
                // 1.
                onClickListener.onClick(view);
                toggleHolder.setState(1);
                return;
            default:
                ActionHolder actionHolder = (ActionHolder) target;
                Toggleable toggleable = (Toggleable) argument;
                // Flips the flag in place and asks the holder to refresh from it.
                toggleable.checked = !toggleable.checked;
                actionHolder.update();
        }
    }
}
