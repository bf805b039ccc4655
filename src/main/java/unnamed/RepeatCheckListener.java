package unnamed;

import android.view.View;
import android.widget.CompoundButton;

public final class RepeatCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final byte kind;
    public final AlarmClockView2 view;

    public RepeatCheckListener(AlarmClockView2 view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.kind) {
            case 0:
                // Repeating shows the weekday buttons; the alarm repeats once a day is picked.
                // Turning it off makes the alarm ring once.
                this.view.daysLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (!isChecked && this.view.alarm.days != 0) {
                    this.view.alarm.days = 0;
                    this.view.activity.onAlarmChanged(this.view.alarm);
                    this.view.updateViews();
                }
                return;
        }
    }
}
