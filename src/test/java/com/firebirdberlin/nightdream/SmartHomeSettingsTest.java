/*
 * Opens the smart-home sub-page from the root settings and checks that its list and text entries
 * write to the shared preferences, and that the password entry's summary is masked.
 */
package com.firebirdberlin.nightdream;

import static org.junit.Assert.assertEquals;

import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.FocusHolder;

@RunWith(RobolectricTestRunner.class)
public class SmartHomeSettingsTest {

    // The smart-home entry opens its page; host and mode are stored, the password shows masked.
    @Test
    public void smartHomePageStoresHostAndMode() {
        PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        PreferencesFragment root = activity.preferencesFragment;
        PreferenceScreen screen = root.getPreferenceScreen();
        // onPreferenceTreeClick is called directly instead of through a list tap; idling then runs
        // the transaction that puts the sub-page into main_frame.
        root.onPreferenceTreeClick(screen, screen.findPreference("smartHome"));
        ShadowLooper.idleMainLooper();
        // The sub-page is taken from main_frame and cast to FocusHolder, the fragment type shown
        // for it.
        FocusHolder page = (FocusHolder) activity.getFragmentManager().findFragmentById(R.id.main_frame);

        ((ListPreference) page.findPreference("smart_home_mode")).setValue("demo");
        ((EditTextPreference) page.findPreference("smart_home_avm_host")).setText("http://127.0.0.1:8080");
        EditTextPreference password = (EditTextPreference) page.findPreference("smart_home_avm_password");
        password.setText("secret");

        assertEquals("demo", ClockScreenTest.prefs().getString("smart_home_mode", null));
        assertEquals("http://127.0.0.1:8080", ClockScreenTest.prefs().getString("smart_home_avm_host", null));
        // The six-character password gives six asterisks, so here the mask is as long as the text.
        assertEquals("******", password.getSummary().toString());
    }
}
