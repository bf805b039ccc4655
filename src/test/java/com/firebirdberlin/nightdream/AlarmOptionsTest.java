/*
 * A Robolectric test of the alarm options page reached from the root preference screen. It opens
 * the page through onPreferenceTreeClick, then exercises a switch, the stop-options validator and
 * the notification permission entry. The results are read back through ClockSettings, the latest
 * toast and the next started activity.
 */
package com.firebirdberlin.nightdream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;

import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.ClockSettings;
import unnamed.FocusHolder;

@RunWith(RobolectricTestRunner.class)
public class AlarmOptionsTest {

    // The alarm options page stores an option and refuses to stop alarms in no way at all.
    @Test
    public void storesOptionsAndKeepsOneWayToStop() {
        PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        PreferencesFragment root = activity.preferencesFragment;
        PreferenceScreen screen = root.getPreferenceScreen();
        // The page is opened through the root fragment's tree-click handling, as a tap would open
        // it; idling lets the fragment transaction finish before the page is looked up in
        // main_frame.
        root.onPreferenceTreeClick(screen, screen.findPreference("alarms"));
        ShadowLooper.idleMainLooper();
        FocusHolder page = (FocusHolder) activity.getFragmentManager().findFragmentById(R.id.main_frame);

        ((SwitchPreference) page.findPreference("autoSnooze")).setChecked(true);
        assertTrue(new ClockSettings(activity).autoSnooze);

        Preference stop = page.findPreference("stopAlarmOptions");
        // An empty set of stop options is refused: the listener returns false, so the change is
        // not stored, and an error toast appears. A set with one option is accepted.
        assertFalse(stop.getOnPreferenceChangeListener().onPreferenceChange(stop, new HashSet<String>()));
        assertEquals(activity.getString(R.string.options_stop_alarms_error_min_one), ShadowToast.getTextOfLatestToast());
        assertTrue(stop.getOnPreferenceChangeListener().onPreferenceChange(stop, new HashSet<>(Collections.singleton("tap"))));

        Preference permission = page.findPreference("notificationPermission");
        permission.getOnPreferenceClickListener().onPreferenceClick(permission);
        // a fragment's permission request starts the system's permission dialog
        android.content.Intent request = Shadows.shadowOf(activity).getNextStartedActivity();
        // Only the first requested permission name is checked.
        assertEquals("android.permission.POST_NOTIFICATIONS",
                request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
    }
}
