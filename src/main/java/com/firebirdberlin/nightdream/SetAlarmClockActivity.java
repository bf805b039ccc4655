package com.firebirdberlin.nightdream;

import android.app.TimePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.firebirdberlin.nightdream.receivers.WakeUpReceiver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import unnamed.AlarmClockView2;
import unnamed.AlarmTime;
import unnamed.BillingActivity;
import unnamed.NoticeBar;
import unnamed.TaskRunner2;
import unnamed.TypedHolder;
import unnamed.ViewClickDispatcher;

/**
 * The alarm screen: each stored alarm as an AlarmClockView2 in the list R.id.alarm_list; the
 * button R.id.add_alarm adds one, an alarm's R.id.imageViewDelete deletes it.
 */
public class SetAlarmClockActivity extends BillingActivity {
    public static SetAlarmClockActivity instance;
    // the alarm database (TypedHolder type 22)
    public TypedHolder alarmStore;
    public LinearLayout alarmList;
    /** The screen saver that opened this screen; it wakes up when the notice bar is closed. */
    public static android.service.dreams.DreamService screenSaver;
    public NoticeBar noticeBar;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        instance = this;
        setContentView(R.layout.activity_set_alarm_clock);
        this.alarmList = findViewById(R.id.alarm_list);
        this.alarmStore = new TypedHolder(this, (byte) 22);
        this.alarmStore.ensureWritableDb();
        updateAlarmList(null);
        if (screenSaver != null) {
            showNoticeBar();
        }
    }

    // Over the screen saver: a tap on the bar wakes it up and the screen stays (ViewClickDispatcher
    // 9); left alone, the screen closes again (TaskRunner2 16) and the screen saver goes on.
    private void showNoticeBar() {
        TextView bar = new TextView(this);
        bar.setText(R.string.notice_screen_saver);
        bar.setBackgroundColor(getColor(R.color.grey));
        bar.setTextColor(Color.WHITE);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding, padding, padding);
        bar.setOnClickListener(new ViewClickDispatcher(this, (byte) 9));
        ((LinearLayout) this.alarmList.getParent().getParent()).addView(bar);
        this.noticeBar = new NoticeBar(bar);
        this.noticeBar.show(10000L, new TaskRunner2(this, (byte) 16));
    }

    @Override
    public void onDestroy() {
        // the screen saver that opened this screen is woken up or gone by now
        screenSaver = null;
        this.alarmStore.close();
        super.onDestroy();
    }

    /** Shows the stored alarms again; expanded, when not null, is shown with its details open. */
    public final void updateAlarmList(AlarmTime expanded) {
        String timeFormat = DateFormat.is24HourFormat(this) ? "HH:mm" : "h:mm a";
        String dateFormat = DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEEdMMM");
        this.alarmList.removeAllViews();
        for (AlarmTime alarm : (ArrayList<AlarmTime>) this.alarmStore.getAllAlarms()) {
            AlarmClockView2 view = new AlarmClockView2(this, alarm, timeFormat, dateFormat, unnamed.RadioStationList.load(this));
            if (expanded != null && expanded.id == alarm.id) {
                view.setExpanded(true);
            }
            this.alarmList.addView(view);
        }
    }

    /** Stores a changed alarm; the store tells the others (AlarmUpdated); the wake-up follows the next alarm. */
    public final void onAlarmChanged(AlarmTime alarm) {
        this.alarmStore.saveAlarm(alarm, true);
        WakeUpReceiver.schedule(this);
    }

    /** Stores a changed alarm and shows it again in its row. */
    public final void updateAlarm(AlarmTime alarm) {
        onAlarmChanged(alarm);
        for (int i = 0; i < this.alarmList.getChildCount(); i++) {
            AlarmClockView2 view = (AlarmClockView2) this.alarmList.getChildAt(i);
            if (view.alarm.id == alarm.id) {
                view.updateViews();
            }
        }
    }

    /** Sets the alarm's time, which switches it on; a new alarm (id -1) is stored then. */
    public final void showTimePicker(AlarmTime alarm) {
        TimePickerDialog dialog = new TimePickerDialog(this, (TimePicker picker, int hour, int minute) -> {
            alarm.hour = hour;
            alarm.minute = minute;
            alarm.isActive = true;
            onAlarmChanged(alarm);
            updateAlarmList(alarm);
        }, alarm.hour, alarm.minute, DateFormat.is24HourFormat(this));
        dialog.show();
    }

    /** R.id.add_alarm: a new alarm at the time picked, starting from now. */
    public void onAddClick(View view) {
        Calendar now = Calendar.getInstance();
        showTimePicker(new AlarmTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)));
    }

    /** An alarm's R.id.imageViewDelete, tagged with its alarm. */
    public void onDeleteClick(View view) {
        this.alarmStore.deleteAlarm((AlarmTime) view.getTag());
        WakeUpReceiver.schedule(this);
        updateAlarmList(null);
    }
}
