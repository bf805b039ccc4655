package unnamed;

import android.net.Uri;
import android.view.View;

public final class SoundClickListener implements View.OnClickListener {
    public final byte kind;
    public final AlarmClockView2 view;
    public final Preferences prefs;

    public SoundClickListener(AlarmClockView2 view, Preferences prefs, byte kind) {
        this.kind = kind;
        this.view = view;
        this.prefs = prefs;
    }

    @Override
    public final void onClick(View clicked) {
        switch (this.kind) {
            case 0: {
                // The alarm sound dialog; its OK sets the sound of this alarm (soundPicker).
                AlarmTime alarm = this.view.alarm;
                AlarmSoundDialogFragment dialog = new AlarmSoundDialogFragment();
                dialog.proUnlocked = this.prefs.isEnabled("web_radio");
                dialog.context = this.view.getContext();
                dialog.selectedUri = DisplayUtil.isEmpty(alarm.alarmSoundUri) ? null : Uri.parse(alarm.alarmSoundUri);
                dialog.soundPicker = new ClickAction(this.view, (byte) 7);
                dialog.show(this.view.activity.getFragmentManager(), "custom sounds");
                return;
            }
        }
    }
}
