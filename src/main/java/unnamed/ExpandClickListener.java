/*
 * Handles clicks on an alarm's view, picked by kind: 0 toggles the details, 1 offers the radio
 * stations (or the donation dialog without web radio), 2 flips vibration and reports the change;
 * other kinds do nothing.
 */
package unnamed;

import android.view.View;

import com.firebirdberlin.nightdream.R;
import com.firebirdberlin.nightdream.SetAlarmClockActivity;

public final class ExpandClickListener implements View.OnClickListener {
    public final byte kind;
    public final AlarmClockView2 view;

    public ExpandClickListener(AlarmClockView2 view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        AlarmTime alarm = this.view.alarm;
        SetAlarmClockActivity activity = this.view.activity;
        switch (this.kind) {
            case 0:
                // The expand button shows or hides the alarm's details.
                this.view.setExpanded(this.view.secondaryLayout.getVisibility() != View.VISIBLE);
                return;
            case 1: {
                // The radio station the alarm plays: none or one of the favourite stations. Web
                // radio needs its purchase.
                if (!Preferences.getInstance(activity).isEnabled("web_radio")) {
                    activity.showDonationDialog();
                    return;
                }
                RadioStationList list = this.view.radioStations;
                int count = list != null ? list.stations.size() : 0;
                // One extra slot comes first for "none": with three stations items has four
                // entries, and station i sits at i + 1.
                CharSequence[] items = new CharSequence[count + 1];
                items[0] = activity.getString(R.string.radio_station_none);
                for (int i = 0; i < count; i++) {
                    RadioStation station = list.stations.get(i);
                    // A null station keeps its row, named by number.
                    items[i + 1] = station != null ? station.name : activity.getString(R.string.radio_station) + " #" + (i + 1);
                }
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                builder.setTitle(R.string.radio_station);
                // Index -1 checks row 0 ("none"); the min sends an index past the list's end to
                // the last row, e.g. index 5 with 3 stations gives min(6, 3) = 3.
                builder.setSingleChoiceItems(items, Math.min(alarm.radioStationIndex + 1, count), new ClickListener(this.view, items, (byte) 1));
                builder.setPositiveButton(android.R.string.ok, null);
                builder.show();
                return;
            }
            case 2:
                // The vibrate line switches vibration on or off.
                alarm.vibrate = !alarm.vibrate;
                this.view.updateVibrateIcon();
                activity.onAlarmChanged(alarm);
                return;
        }
    }
}
