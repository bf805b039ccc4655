/*
 * Handles the alarm sound dialog's buttons. Both buttons stop the preview, and kind 1 also copies
 * the selected sound to the alarm.
 */
package unnamed;

import android.content.DialogInterface;

public final class SoundDialogButtonListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final AlarmSoundDialogFragment fragment;

    public SoundDialogButtonListener(AlarmSoundDialogFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SoundAdapter adapter = fragment.soundAdapter;
        // Runs before the switch, so the preview stops whichever button was pressed.
        adapter.stopPlayer();
        switch (this.kind) {
            case 1:
                // OK: the selected sound becomes the alarm's sound.
                int position = adapter.selectedPosition;
                // No selection (-1), a position past the end of the list, or no picker leaves the
                // alarm unchanged.
                if (position < 0 || position >= adapter.getCount() || fragment.soundPicker == null) {
                    return;
                }
                AlarmClockView2 alarmView = (AlarmClockView2) fragment.soundPicker.target;
                alarmView.alarm.alarmSoundUri = adapter.getItem(position).uri.toString();
                // The view is refreshed before the activity is told that the alarm changed.
                alarmView.updateViews();
                alarmView.activity.onAlarmChanged(alarmView.alarm);
                return;
            default:
                // 0: cancel, only the preview stops.
                return;
        }
    }
}
