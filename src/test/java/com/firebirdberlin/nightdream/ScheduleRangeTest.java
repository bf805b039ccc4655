/*
 * Sets the schedule through the autostart page's time-range dialog and reads it back through a new
 * ClockSettings. The values come back as minutes after midnight: 22:30 gives 22 * 60 + 30 = 1350,
 * and 6:15 gives 375. The end lies earlier in the day than the start, so the range runs over
 * midnight.
 */
package com.firebirdberlin.nightdream;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.preference.PreferenceScreen;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ClockSettings;
import unnamed.TimeRangeDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class ScheduleRangeTest {

    // The schedule's time-range dialog stores start and end, and the clock's settings read them.
    @Test
    public void timeRangeDialogStoresStartAndEnd() {
        PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        // Sets the system time format to 24 hours before the dialog opens, so hours are given as 0
        // to 23, as 22 below is.
        Settings.System.putString(activity.getContentResolver(), Settings.System.TIME_12_24, "24");
        PreferencesFragment root = activity.preferencesFragment;
        PreferenceScreen page = root.getPreferenceScreen();
        root.onPreferenceTreeClick(page, page.findPreference("autostart"));
        ShadowLooper.idleMainLooper();
        PreferencesFragment autostart = (PreferencesFragment) activity.getFragmentManager().findFragmentById(R.id.main_frame);

        // Clicking the schedule preference opens the dialog, which is then found by its fragment
        // tag "time range".
        autostart.findPreference("schedule").performClick(autostart.getPreferenceScreen());
        ShadowLooper.idleMainLooper();
        TimeRangeDialogFragment dialog = (TimeRangeDialogFragment) activity.getFragmentManager().findFragmentByTag("time range");
        dialog.hourStartInput.setText("22");
        dialog.minuteStartInput.setText("30");
        dialog.hourEndInput.setText("6");
        dialog.minuteEndInput.setText("15");
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // A new ClockSettings reads the stored values, so this checks what was saved, not dialog
        // state.
        ClockSettings settings = new ClockSettings(activity);
        assertEquals(22 * 60 + 30, settings.scheduleStart);
        assertEquals(6 * 60 + 15, settings.scheduleEnd);
    }
}
