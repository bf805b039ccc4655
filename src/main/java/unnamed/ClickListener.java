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
   public final Object holder, argument;

   public ClickListener(Object holder, Object argument, byte type) {
      this.type = type;
      this.holder = holder;
      this.argument = argument;
   }

   public final void onClick(DialogInterface dialog, int which) {
      switch (type) {
         case 0: {
            int color = ((ColorHolder) argument).getColor();
            ColorPreference colorPreference = (ColorPreference) holder;
            // setColor runs only when callChangeListener(color) returns true.
            if (colorPreference.callChangeListener(color)) {
               colorPreference.setColor(color);
            }
         } break;
         default: {
            AlarmClockView2 alarmView = (AlarmClockView2) holder;
            Context context = alarmView.getContext();
            // Stored values are one less than the clicked item, so item 0 is saved as -1 while
            // item 1 is saved as 0.
            int selectedItemPosition = which - 0x1;
            SharedPreferences.Editor edit = ClockSettings.getPreferences(context).edit();
            edit.putInt("defaultAlarmRadioStation", selectedItemPosition);
            edit.apply();
            // which indexes the item array directly, so it must be within its length even though
            // the stored value is shifted.
            String station = ((CharSequence[]) argument)[which].toString();
            // The preference is written even when no alarm is open. The alarm itself changes only
            // when one is set.
            if (alarmView.alarm != null) {
               alarmView.radioView.setText(station);
               AlarmTime alarm = alarmView.alarm;
               alarm.radioStationIndex = selectedItemPosition;
               alarmView.activity.onAlarmChanged(alarm);
            }
         } break;
      }
   }
}
