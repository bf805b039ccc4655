/*
 * Reacts to the alarm's on/off switch. It stores the new state on the presenter's alarm and sets
 * both of the presenter's checkboxes to match. It then reports the changed alarm to the activity
 * and gives haptic feedback on the root view.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.CompoundButton;

import com.firebirdberlin.nightdream.R;
import com.firebirdberlin.nightdream.SetAlarmClockActivity;

public final class AlarmSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final AlarmClockView2 presenter;
    public final View root;

    public AlarmSwitchListener(AlarmClockView2 alarmPresenter, View root) {
        this.presenter = alarmPresenter;
        this.root = root;
    }


    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AlarmClockView2 presenter = this.presenter;
        SetAlarmClockActivity activity = presenter.activity;
        // Set first so the description shown in the snackbar and the alarm passed to
        // onAlarmChanged already carry the new state.
        presenter.alarm.isActive = isChecked;
        if (isChecked) {
            presenter.checkBox2.setChecked(true);
            presenter.checkBox.setChecked(true);
            // The summary snackbar appears only when switching on, and only where
            // DisplayUtil.isLocale accepts these language codes.
            if (DisplayUtil.isLocale("de", "en")) {
                SnackbarCompat snackbar = SnackbarCompat.make(root, presenter.alarm.describe(activity), 0);
                snackbar.view.setBackgroundTintList(ColorStateList.valueOf(
                        presenter.getResources().getColor(R.color.material_grey)));
                snackbar.show();
            }
        } else {
            presenter.checkBox2.setChecked(false);
            presenter.checkBox.setChecked(false);
        }

        activity.onAlarmChanged(presenter.alarm);

        root.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }
}
