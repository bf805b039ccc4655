package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.rarepebble.colorpicker.ColorPreference;

/**
 * One listener for two dialogs. Type 0 commits a colour to a ColorPreference. Any other type picks
 * the radio station of an alarm row (AlarmClockView2) and the default alarm station.
 */
public final class ClickListener implements DialogInterface.OnClickListener {

   public final byte type;
   public final Object holder, obj;

   public ClickListener(Object holder, Object arg, byte type) {
      this.type = type;
      this.holder = holder;
      this.obj = arg;
   }

   public final void onClick(DialogInterface dialog, int which) {
      switch (type) {
         case 0: {
            int i = ((ColorHolder) obj).getColor();
            ColorPreference colorPreference = (ColorPreference) holder;
            // L runs only when a(i) returns true.
            if (colorPreference.a(i)) {
               colorPreference.L(i);
            }
         } break;
         default: {
            AlarmClockView2 timePreference = (AlarmClockView2) holder;
            Context context = timePreference.getContext();
            // Stored values are one less than the clicked item, so item 0 is saved as -1 while
            // item 1 is saved as 0.
            int selectedItemPosition = which - 0x1;
            SharedPreferences.Editor edit = ClockSettings.getPreferences(context).edit();
            edit.putInt("defaultAlarmRadioStation", selectedItemPosition);
            edit.apply();
            // which indexes the item array directly, so it must be within its length even though
            // the stored value is shifted.
            String station = ((CharSequence[]) obj)[which].toString();
            AlarmClockView2 timePickerView = timePreference;
            // The preference is written even when no alarm is open. The alarm itself changes only
            // when one is set.
            if (timePickerView.alarm != null) {
               timePickerView.radioView.setText(station);
               AlarmTime alarm = timePickerView.alarm;
               alarm.radioStationIndex = selectedItemPosition;
               timePickerView.activity.onAlarmChanged(alarm);
            }
         } break;
      }
   }
}
