package unnamed;

import android.view.View;
import android.widget.ToggleButton;

public final class DayClickListener implements View.OnClickListener {
    public final byte kind;
    public final AlarmClockView2 view;

    public DayClickListener(AlarmClockView2 view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View button) {
        switch (this.kind) {
            case 1: {
                // A weekday button: its tag is the Calendar weekday it stands for.
                int day = (Integer) button.getTag();
                AlarmTime alarm = this.view.alarm;
                if (((ToggleButton) button).isChecked()) {
                    alarm.days |= 1 << (day - 1);
                } else {
                    alarm.days &= ~(1 << (day - 1));
                }
                this.view.activity.onAlarmChanged(alarm);
                this.view.updateViews();
                return;
            }
        }
    }
}
