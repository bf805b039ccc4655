/*
 * Robolectric test that drives the clockColor dialog preference in PreferencesActivity. It checks
 * that the chosen colour reaches the shared preferences and the clock's time view, and that the
 * neutral button removes the stored value. The dialog's view is cast to ColorHolder so the colour
 * can be set directly, so the test depends on that view type.
 */
package com.firebirdberlin.nightdream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.graphics.Color;
import android.preference.DialogPreference;
import android.preference.PreferenceScreen;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ColorHolder;

@RunWith(RobolectricTestRunner.class)
public class ClockColorTest {

    // A clock colour chosen in the settings is stored and colours the clock's time; the
    // dialog's neutral button goes back to the default colour.
    @Test
    public void chosenColourIsStoredAndShownOnTheClock() {
        PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        PreferenceScreen page = activity.preferencesFragment.getPreferenceScreen();
        DialogPreference clockColor = (DialogPreference) page.findPreference("clockColor");

        // Clicking the preference with its screen opens the dialog, which getDialog() then
        // returns.
        clockColor.performClick(page);
        AlertDialog dialog = (AlertDialog) clockColor.getDialog();
        ((ColorHolder) Shadows.shadowOf(dialog).getView()).setColor(Color.RED);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets work posted by the button run before the preference is read.
        ShadowLooper.idleMainLooper();
        assertEquals(Color.RED, ClockScreenTest.prefs().getInt("clockColor", 0));

        // A new clock screen is started after the colour is stored, so it reads the colour while
        // building its views.
        NightDreamActivity clock = ClockScreenTest.start().get();
        assertEquals(Color.RED, ((TextView) clock.findViewById(R.id.clock_time)).getCurrentTextColor());

        clockColor.performClick(page);
        ((AlertDialog) clockColor.getDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        // The neutral button removes the key instead of writing a default, so contains() is false
        // afterwards.
        assertFalse(ClockScreenTest.prefs().contains("clockColor"));
    }
}
