package unnamed;

import android.view.View;
import android.widget.EditText;

import com.firebirdberlin.nightdream.R;
import com.firebirdberlin.nightdream.SetAlarmClockActivity;

/** Clicks on an alarm's name, time and day lines; the views' tag is their alarm. */
public final class TimeClickListener implements View.OnClickListener {
    public final byte kind;
    public final SetAlarmClockActivity activity;

    public TimeClickListener(SetAlarmClockActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AlarmTime alarm = (AlarmTime) view.getTag();
        switch (this.kind) {
            case 0: {
                // The name: a dialog to rename the alarm.
                EditText editText = new EditText(this.activity);
                editText.setSingleLine();
                editText.setText(alarm.name);
                AlertDialogBuilder builder = new AlertDialogBuilder(this.activity);
                builder.setTitle(R.string.alarm_name);
                builder.setView(editText);
                builder.setPositiveButton(android.R.string.ok, new ClickDispatcher(this.activity, alarm, editText, (byte) 4));
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
                return;
            }
            case 1:
                // The time: a time picker.
                this.activity.showTimePicker(alarm);
                return;
            case 2:
                // The day line under the time: the same time picker.
                this.activity.showTimePicker(alarm);
                return;
        }
    }
}
