/*
 * Routes a dialog button click to one of five actions chosen by kind, casting the three stored
 * objects to the types that action expects. Kinds 0 to 2 take the color from a ColorHolder and
 * apply it to a color preference or to clock settings. Kind 3 exports preferences to a Uri, and
 * every other kind renames an alarm. The button index passed to onClick is never read, and a kind
 * paired with objects of other types fails at the cast with ClassCastException.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;
import android.widget.EditText;

import com.firebirdberlin.nightdream.PreferencesActivity;
import com.firebirdberlin.nightdream.R;
import com.firebirdberlin.nightdream.SetAlarmClockActivity;
import com.firebirdberlin.nightdream.ui.ColorPrefWidgetView;
import com.firebirdberlin.nightdream.ui.ColorSelectionPreference;

/** Dialog click handler shared by several screens; {@link #kind} selects the action. */
public final class ClickDispatcher implements DialogInterface.OnClickListener {
    /**
     * 0 means color preference, 1 means clock hand color with style 6, 2 means clock hand color
     * with the controller's mode, 3 means export, and any other value means alarm rename.
     */
    public final byte kind;
    /**
     * The object acted on: the preference, controller or activity, depending on kind.
     */
    public final Object owner;
    /**
     * Carries the data: a ColorHolder for kinds 0 to 2, a JsonExporter for 3, or an AlarmTime
     * otherwise.
     */
    public final Object subject;
    /**
     * Gives context: the clicked ColorPrefWidgetView for kinds 0 to 2, the export Uri for 3, or
     * the EditText holding the alarm name otherwise.
     */
    public final Object argument;

    public ClickDispatcher(Object owner, Object subject, Object argument, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.subject = subject;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object argument = this.argument;
        Object subject = this.subject;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                ColorSelectionPreference colorSelectionPreference = (ColorSelectionPreference) owner;
                ColorHolder stockColorHolder = (ColorHolder) subject;
                ColorPrefWidgetView widgetView = (ColorPrefWidgetView) argument;
                int selectedColor = stockColorHolder.getColor();
                // If the change listener rejects the value, neither the stored color nor the
                // preference change notification is updated.
                if (colorSelectionPreference.callChangeListener(selectedColor)) {
                    // The widget's tag must be non-null, since its string form is passed to
                    // setColor.
                    colorSelectionPreference.setColor(selectedColor, widgetView.getTag().toString());
                    colorSelectionPreference.notifyChanged();
                }
                return;
            case 1:
                ColorPrefController controller = (ColorPrefController) owner;
                ColorHolder colorHolder = (ColorHolder) subject;
                ColorPrefWidgetView widgetView2 = (ColorPrefWidgetView) argument;
                ClockSettings clockSettings = controller.selector.settings;
                int targetColor = colorHolder.getColor();
                int viewId = widgetView2.getId();
                // The picker view's id picks the hand; any other id changes no color, but the
                // refresh below still runs.
                if (viewId == R.id.colorPickerHours) {
                    // This case always passes style 6, where case 2 passes the controller's mode.
                    clockSettings.setHourColor(targetColor, 6);
                } else if (viewId == R.id.colorPickerMinutes) {
                    clockSettings.setMinuteColor(targetColor, 6);
                } else if (viewId == R.id.colorPickerSeconds) {
                    clockSettings.setSecondColor(targetColor, 6);
                }
                controller.refresh();
                ChangeCallback updateListener = controller.callback;
                // The callback is optional; without one only the controller itself is refreshed.
                if (updateListener == null) {
                    return;
                }
                ((RefreshCallback) updateListener).owner.refresh();
                return;
            case 2:
                ColorPickerPreferenceController pickerController = (ColorPickerPreferenceController) owner;
                ColorHolder stockColorHolder2 = (ColorHolder) subject;
                ColorPrefWidgetView widgetView3 = (ColorPrefWidgetView) argument;
                int clockStyle = pickerController.mode;
                ClockSettings clockSettings2 = pickerController.selector.settings;
                int selectedColor2 = stockColorHolder2.getColor();
                int viewId2 = widgetView3.getId();
                if (viewId2 == R.id.colorPickerHours) {
                    clockSettings2.setHourColor(selectedColor2, clockStyle);
                } else if (viewId2 == R.id.colorPickerMinutes) {
                    clockSettings2.setMinuteColor(selectedColor2, clockStyle);
                } else if (viewId2 == R.id.colorPickerSeconds) {
                    clockSettings2.setSecondColor(selectedColor2, clockStyle);
                }
                pickerController.refresh();
                PickerChangeCallback changeCallback = pickerController.callback;
                if (changeCallback == null) {
                    return;
                }
                ((RefreshCallback) changeCallback).notifyChanged();
                return;
            case 3:
                PreferencesActivity target = (PreferencesActivity) owner;
                JsonExporter jsonExporter = (JsonExporter) subject;
                Uri uri = (Uri) argument;
                int requestCode = PreferencesActivity.requestCode;
                // The export gets a PreferencesRunnable for the activity built with kind 1.
                jsonExporter.export(uri, new PreferencesRunnable(target, (byte) 1));
                return;
            default:
                SetAlarmClockActivity activity = (SetAlarmClockActivity) owner;
                AlarmTime alarmTime = (AlarmTime) subject;
                EditText editText = (EditText) argument;
                SetAlarmClockActivity current = SetAlarmClockActivity.instance;
                // Trimming means a name of only spaces is stored as an empty string.
                alarmTime.name = editText.getText().toString().trim();
                // The changed alarm is handed to the activity before the list is rebuilt, so the
                // refreshed list can include the new name.
                activity.onAlarmChanged(alarmTime);
                activity.updateAlarmList(null);
                return;
        }
    }
}
