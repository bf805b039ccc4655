/*
 * Builds one row of the alarm list. The constructor inflates the layout, looks up its views,
 * labels and tags the seven weekday toggles, wires the click and change listeners, and fills the
 * views once through updateViews. updateViews redraws the texts, check states, day toggles and
 * icons from the current alarm, and it can run again after the alarm changes. setExpanded shows or
 * hides the secondary section and the weekday row. Most listener objects are built with this view
 * and share its public fields, such as alarm, which several views also carry as their tag.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.firebirdberlin.nightdream.R;
import com.firebirdberlin.nightdream.SetAlarmClockActivity;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class AlarmClockView2 extends LinearLayout {

  /**
   * Seven weekday toggles in screen order. The constructor gives each one a Calendar day constant
   * as its tag.
   */
  public final ToggleButton[] dayButtons = new ToggleButton[7];
  /**
   * Read once when the view is built, so a later change of locale does not relabel the buttons.
   * updateViews reads the week start again for its own text.
   */
  public final int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
  public final SetAlarmClockActivity activity;
  public final String timeFormat;
  public final String dateFormat;
  /**
   * May be null. The radio label then keeps the numbered station name instead of a real one.
   */
  public final RadioStationList radioStations;

  public ConstraintLayout mainLayout = null;
  public final ViewClickDispatcher dayClickListener = new ViewClickDispatcher(this, (byte) 1);
  /**
   * Not final, so it can be replaced before calling updateViews. updateViews skips its refresh
   * when this is null, but the constructor and updateVibrateIcon expect it to be non-null.
   */
  public AlarmTime alarm;
  public TextView nameView = null;
  public TextView timeView = null;
  public TextView soundView = null;
  public TextView radioView = null;
  public TextView vibrateView = null;
  public TextView whenView = null;
  public ImageView expandButton = null;
  public ConstraintLayout daysLayout = null;
  public final RepeatCheckListener repeatListener = new RepeatCheckListener(this, (byte) 0);
  public ConstraintLayout secondaryLayout = null;
  public ImageView deleteButton = null;
  /**
   * Both this toggle and checkBox2 mirror alarm.isActive. Only checkBox2 gets a change listener.
   */
  public ToggleButton checkBox = null;
  public SwitchCompat checkBox2 = null;
  public CheckBox repeatCheckBox = null;
  public final ExpandClickListener expandListener = new ExpandClickListener(this, (byte) 0);

  public AlarmClockView2(SetAlarmClockActivity activity, AlarmTime alarm, String timeFormat,
                         String dateFormat, RadioStationList list) {
    super(activity);
    this.activity = activity;
    this.alarm = alarm;
    this.timeFormat = timeFormat;
    this.dateFormat = dateFormat;
    this.radioStations = list;
    Preferences prefs = Preferences.getInstance(activity);

    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflated without a parent and then added with full width and content height, so the row's
    // layout params come from here and not from the layout root.
    View view = inflater.inflate(R.layout.alarm_clock_layout, null);
    addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

    this.mainLayout = (ConstraintLayout) findViewById(R.id.mainLayout);
    this.nameView = (TextView) findViewById(R.id.textViewName);
    this.timeView = (TextView) findViewById(R.id.timeView);
    this.soundView = (TextView) findViewById(R.id.textViewSound);
    this.radioView = (TextView) findViewById(R.id.textViewRadio);
    this.vibrateView = (TextView) findViewById(R.id.textViewVibrate);
    this.whenView = (TextView) findViewById(R.id.textViewWhen);
    this.daysLayout = (ConstraintLayout) findViewById(R.id.layoutDays);
    this.expandButton = (ImageView) findViewById(R.id.button_down);
    this.deleteButton = (ImageView) findViewById(R.id.imageViewDelete);
    this.secondaryLayout = (ConstraintLayout) findViewById(R.id.secondaryLayout);
    this.checkBox = findViewById(R.id.enabled);
    this.checkBox2 = findViewById(R.id.enabledswitch);
    this.repeatCheckBox = (CheckBox) findViewById(R.id.checkBoxIsRepeating);

    ConstraintLayout middle = (ConstraintLayout) findViewById(R.id.middle);
    LayoutTransition transition = middle.getLayoutTransition();
    // Turns on CHANGING animations, so size changes inside the middle layout animate when its
    // children appear or disappear.
    transition.enableTransitionType(LayoutTransition.CHANGING);

    this.dayButtons[0] = (ToggleButton) findViewById(R.id.dayButton1);
    this.dayButtons[1] = (ToggleButton) findViewById(R.id.dayButton2);
    this.dayButtons[2] = (ToggleButton) findViewById(R.id.dayButton3);
    this.dayButtons[3] = (ToggleButton) findViewById(R.id.dayButton4);
    this.dayButtons[4] = (ToggleButton) findViewById(R.id.dayButton5);
    this.dayButtons[5] = (ToggleButton) findViewById(R.id.dayButton6);
    this.dayButtons[6] = (ToggleButton) findViewById(R.id.dayButton7);

    DateFormatSymbols dfs = new DateFormatSymbols(Locale.getDefault());
    String[] shortDays = dfs.getShortWeekdays();
    // Index 0 of getShortWeekdays is unused, so the loop starts at 1. It cuts each short name to
    // its first letter for the narrow toggles.
    for (int i = 1; i < shortDays.length; i++) {
      shortDays[i] = shortDays[i].substring(0, 1);
    }
    String shortDay;
    for (int dayConstant : (List<Integer>) AlarmTime.dayOrder) {
      int weekdayIndex = dayConstant - 1;
      // Turns a button slot into the Calendar weekday it shows, counting from the locale's first
      // day. With firstDayOfWeek 2 (Monday), slot 0 gives 1 + (2 + 0 - 1) % 7 = 2, which is
      // Monday. Slot 6 gives 1 + 7 % 7 = 1, which is Sunday.
      int isoDay = 1 + (firstDayOfWeek + weekdayIndex - 1) % 7;
      ToggleButton dayButton = this.dayButtons[weekdayIndex];
      // updateViews reads this tag back to check the button, so it must stay a Calendar day
      // constant in the range 1 to 7.
      dayButton.setTag(isoDay);
      shortDay = shortDays[isoDay];
      dayButton.setTextOn(shortDay);
      dayButton.setTextOff(shortDay);
      dayButton.setText(shortDay);
      dayButton.setOnClickListener(this.dayClickListener);
    }

    this.expandButton.setImageResource(R.drawable.ic_expand);
    this.expandButton.setSoundEffectsEnabled(false);
    this.expandButton.setOnClickListener(this.expandListener);

    this.repeatCheckBox.setOnCheckedChangeListener(this.repeatListener);

    // Runs before checkBox2 gets its listener, so setting its initial checked state here does not
    // trigger AlarmSwitchListener.
    updateViews();

    AlarmSwitchListener switchListener = new AlarmSwitchListener(this, view);
    this.checkBox2.setOnCheckedChangeListener(switchListener);
    this.nameView.setOnClickListener(new TimeClickListener(this.activity, (byte) 0));
    this.timeView.setOnClickListener(new TimeClickListener(this.activity, (byte) 1));
    this.whenView.setOnClickListener(new TimeClickListener(this.activity, (byte) 2));
    this.soundView.setOnClickListener(new ClickDispatcher2(this, prefs, (byte) 0));

    // Defaults to the "no station" text. A name is chosen only when the web_radio preference is on
    // and the index is not negative. Index 0 shows as "#1", and a matching entry in radioStations
    // replaces that with the station's own name.
    String radioStationName = getResources().getString(R.string.radio_station_none);
    if (prefs.isEnabled("web_radio")) {
      if (this.alarm.radioStationIndex > -1) {
        radioStationName = getResources().getString(R.string.radio_station) + " #" + (this.alarm.radioStationIndex + 1);
        if (radioStations != null) {
          RadioStation rs = this.radioStations.getStation(this.alarm.radioStationIndex);
          if (rs != null) {
            radioStationName = rs.name;
          }
        }
      }
    }

    this.radioView.setText(radioStationName);
    this.radioView.setOnClickListener(new ExpandClickListener(this, (byte) 1));

    // Hidden on devices without a vibrator, so its click listener can only be reached where
    // vibration exists.
    this.vibrateView.setVisibility(!HapticUtils.hasVibrator(activity) ? View.GONE : View.VISIBLE);
    this.vibrateView.setOnClickListener(new ExpandClickListener(this, (byte) 2));

    // The alarm is stored as the tag on these views, so it can be read back from whichever view
    // was clicked.
    this.deleteButton.setTag(alarm);
    this.nameView.setTag(alarm);
    this.timeView.setTag(alarm);
    this.whenView.setTag(alarm);
  }

  /**
   * Swaps the expand and collapse icons and gives the row a grey background only while expanded.
   * The weekday row appears only when the row is expanded and repeat is checked.
   */
  public final void setExpanded(boolean expanded) {
    int secondaryVisibility = expanded ? View.VISIBLE : View.GONE;
    this.secondaryLayout.setVisibility(secondaryVisibility);

    int iconId = expanded ? R.drawable.ic_collapse : R.drawable.ic_expand;
    this.expandButton.setImageResource(iconId);

    int daysVisibility = (expanded && this.repeatCheckBox.isChecked()) ? View.VISIBLE : View.GONE;
    this.daysLayout.setVisibility(daysVisibility);

    int backgroundColor = expanded ? getResources().getColor(R.color.grey) : Color.TRANSPARENT;
    this.mainLayout.setBackgroundColor(backgroundColor);
  }

  /**
   * Refreshes every view from alarm. With a null alarm it only invalidates.
   */
  public final void updateViews() {
    if (this.alarm != null) {
      this.nameView.setText(this.alarm.name);
      long currentTimeMillis = System.currentTimeMillis();
      Calendar calendar = this.alarm.getCalendar();
      this.timeView.setText(DisplayUtil.formatCalendar(this.timeFormat, calendar));

      this.checkBox.setChecked(this.alarm.isActive);
      this.checkBox2.setChecked(this.alarm.isActive);

      String displayString;
      if (this.alarm.isRecurring()) {
        // Uses the full short names of the default locale, not the one-letter labels made for the
        // buttons.
        String[] shortWeekdays = new DateFormatSymbols().getShortWeekdays();
        int weekStart = Calendar.getInstance().getFirstDayOfWeek();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 7; i++) {
          // Walks the week from its first day. With weekStart 2, i from 0 to 5 gives days 2 to 7,
          // then i = 6 gives (1 + 6) % 7 + 1 = 1, so Sunday ends a Monday-first list.
          int day = (weekStart - 1 + i) % 7 + 1;
          if (this.alarm.hasDay(day)) {
            if (!builder.toString().isEmpty()) {
              builder.append(", ");
            }
            builder.append(shortWeekdays[day]);
          }
        }
        displayString = builder.toString();
        // Adds the date of the first occurrence on a second line, but only while that start still
        // lies in the future.
        if (this.alarm.nextEventAfter != null && this.alarm.nextEventAfter > currentTimeMillis) {
          displayString = displayString + "\n" + this.activity.getString(R.string.alarmStartsFrom) + " " + DisplayUtil.formatCalendar(this.dateFormat, calendar);
        }
      } else {
        // One-off alarm. A start in the future shows its date. Otherwise the text is Today or
        // Tomorrow, or blank for any other day.
        Long long_startTime = this.alarm.nextEventAfter;
        if (long_startTime != null && long_startTime > currentTimeMillis) {
          displayString = String.valueOf(DisplayUtil.formatCalendar(this.dateFormat, calendar));
        } else {
          Calendar calendar_today = Calendar.getInstance();
          // Compares year and day of year rather than milliseconds, so any time on the same
          // calendar day counts as today.
          boolean isToday = calendar.get(Calendar.YEAR) == calendar_today.get(Calendar.YEAR) &&
              calendar.get(Calendar.DAY_OF_YEAR) == calendar_today.get(Calendar.DAY_OF_YEAR);
          if (isToday) {
            displayString = this.activity.getString(R.string.today);
          } else {
            Calendar calendar_tomorrow = Calendar.getInstance();
            // add rolls over month and year ends, so on 31 December tomorrow becomes 1 January of
            // the next year, which the year check then matches.
            calendar_tomorrow.add(Calendar.DAY_OF_YEAR, 1);
            boolean isTomorrow = calendar.get(Calendar.YEAR) == calendar_tomorrow.get(Calendar.YEAR) &&
                calendar.get(Calendar.DAY_OF_YEAR) == calendar_tomorrow.get(Calendar.DAY_OF_YEAR);
            if (isTomorrow) {
              displayString = this.activity.getString(R.string.tomorrow);
            } else {
              displayString = "";
            }
          }
        }
      }

      this.whenView.setText(displayString);

      // The repeat listener is taken off while the box is synced, so this setChecked is not
      // handled as a user toggle. It is put back right after.
      this.repeatCheckBox.setOnCheckedChangeListener(null);
      this.repeatCheckBox.setChecked(this.alarm.isRecurring());
      this.repeatCheckBox.setOnCheckedChangeListener(this.repeatListener);

      ToggleButton[] buttons = this.dayButtons;
      int count = buttons.length;
      int index = 0;
      for (; index < count; index = index + 1) {
        ToggleButton dayButton = buttons[index];
        // Relies on each button carrying the Integer tag set in the constructor. A button without
        // a tag would fail when its tag is unboxed.
        int day = (Integer) dayButton.getTag();
        dayButton.setChecked(this.alarm.hasDay(day));
      }

      // Stays as the label if a SecurityException is thrown while the sound name is looked up.
      Object soundName = "alarm tone";
      try {
        // An empty stored URI stands for the device's default alarm ringtone.
        if (DisplayUtil.isEmpty(this.alarm.alarmSoundUri)) {
          soundName = DisplayUtil.getSoundName(this.activity, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        } else {
          Uri uri = null;
          try {
            // A NullPointerException from parsing leaves uri null, and getSoundName is then called
            // with null.
            uri = Uri.parse(this.alarm.alarmSoundUri);
          } catch (NullPointerException npe) {
            // Nothing to do here
          }
          soundName = DisplayUtil.getSoundName(this.activity, uri);
        }
      } catch (SecurityException se) {
        // Nothing to do here
      }

      this.soundView.setText((CharSequence) soundName);

      updateVibrateIcon();

      Resources resources = getResources();
      ThreadLocal threadLocal = TypedValueCache.tempValue;
      // A fresh drawable is tinted blue with SRC_IN, so the icon keeps its shape and alpha but
      // takes the tint colour.
      Drawable drawable2 = resources.getDrawable(R.drawable.ic_delete, null);
      if (drawable2 != null) {
        drawable2.setTint(this.activity.getColor(R.color.blue));
        drawable2.setTintMode(PorterDuff.Mode.SRC_IN);
        this.deleteButton.setImageDrawable(drawable2);
      }
    }
    invalidate();
  }

  /**
   * Tints the vibration icon blue when alarm.vibrate is set and grey otherwise. It places the icon
   * at the left of vibrateView at its intrinsic size, and it needs a non-null alarm.
   */
  public final void updateVibrateIcon() {
    Resources resources = getResources();
    ThreadLocal threadLocal = TypedValueCache.tempValue;
    Drawable drawable = resources.getDrawable(R.drawable.ic_vibration, null);
    if (drawable != null) {
      int color = this.alarm.vibrate
          ? this.activity.getColor(R.color.blue)
          : this.activity.getColor(R.color.material_grey);
      drawable.setTint(color);
      drawable.setTintMode(PorterDuff.Mode.SRC_IN);
      this.vibrateView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }
  }
}
