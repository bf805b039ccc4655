/*
 * Tests the backup, restore and reset actions on the settings' maintenance page. Static helpers
 * give the tests the preference file and alarm database: prefs() opens the shared preferences
 * named NightDream preferences, and alarms() opens sqlite.db through AlarmDbHelper.
 * SettingsMoreActionsTest reuses prefs() and waitFor. Document pickers are never run; each test
 * takes the intent the page started and hands a file URI back to onActivityResult with the
 * matching launcher's request code.
 */
package com.firebirdberlin.nightdream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceScreen;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.Preferences;

@RunWith(RobolectricTestRunner.class)
public class SettingsActionsTest {

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("NightDream preferences", Context.MODE_PRIVATE);
    }

    static unnamed.AlarmDbHelper alarms() {
        // Each call makes a new helper with database version 8; callers close it after use.
        return new unnamed.AlarmDbHelper(RuntimeEnvironment.getApplication(), "sqlite.db", null, 8);
    }

    static void addAlarm(ContentValues alarm) {
        unnamed.AlarmDbHelper helper = alarms();
        // The helper is closed right after the insert, so the activity opens the database itself
        // later.
        helper.getWritableDatabase().insert("alarms", null, alarm);
        helper.close();
    }

    static int alarmCount() {
        unnamed.AlarmDbHelper helper = alarms();
        // count(*) always returns exactly one row. try-with-resources closes the cursor, and
        // finally closes the helper even if the query throws.
        try (Cursor c = helper.getReadableDatabase().rawQuery("select count(*) from alarms", null)) {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            helper.close();
        }
    }

    /** Opens the settings and their "Backup and reset" page. */
    static PreferencesFragment openMaintenance(PreferencesActivity activity) {
        PreferencesFragment root = activity.preferencesFragment;
        PreferenceScreen page = root.getPreferenceScreen();
        // The maintenance entry is clicked through the root's onPreferenceTreeClick. Idling lets
        // the fragment transaction finish, after which main_frame holds the maintenance page.
        root.onPreferenceTreeClick(page, root.findPreference("maintenance"));
        ShadowLooper.idleMainLooper();
        return (PreferencesFragment) activity.getFragmentManager().findFragmentById(R.id.main_frame);
    }

    /**
     * Calls the click listener directly instead of performClick, so only that listener runs. It
     * throws a NullPointerException if the preference has none.
     */
    static void click(PreferencesFragment page, String key) {
        Preference preference = page.findPreference(key);
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
    }

    /**
     * Unlike RadioButtonsTest.waitFor, this polls at most 100 times (about five seconds) and does
     * not fail when the condition stays false, so callers assert afterwards. The extra idle after
     * the loop delivers callbacks posted after the last check.
     */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    // The backup goes to a .ndb file as JSON with the settings and the alarms; a restore
    // from it brings a changed setting and a deleted alarm back.
    @Test
    public void backsUpAndRestores() throws Exception {
        // One int and one string setting are stored, so the backup is checked for both value
        // types.
        prefs().edit().putInt("clockColor", 12345).putString("dateFormat", "EEE").commit();
        ContentValues alarm = new ContentValues();
        alarm.put("hour", 7);
        alarm.put("minute", 30);
        alarm.put("name", "work");
        addAlarm(alarm);
        PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        PreferencesFragment page = openMaintenance(activity);

        click(page, "backupPreferences");
        Intent create = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        String title = create.getStringExtra(Intent.EXTRA_TITLE);
        // The suggested title is passed as the failure message, so a wrong file name shows in the
        // report.
        assertTrue(title, title.startsWith("nightdream_backup_") && title.endsWith(".ndb"));
        // A file named after the suggested title in the cache directory plays the picked location;
        // the page writes the backup through its URI.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), title);
        page.onActivityResult(page.backupLauncher.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The backup is written asynchronously, so the test waits until the file is no longer
        // empty.
        waitFor(() -> file.length() > 0);
        JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // Each setting sits under "preferences" as an object holding its "value"; alarms are a
        // JSON array of row objects.
        assertEquals(12345, json.getJSONObject("preferences").getJSONObject("clockColor").getInt("value"));
        assertEquals("work", json.getJSONArray("alarms").getJSONObject(0).getString("name"));

        // Changing the colour and deleting every alarm gives the restore something to bring back.
        prefs().edit().putInt("clockColor", 1).commit();
        unnamed.AlarmDbHelper helper = alarms();
        helper.getWritableDatabase().delete("alarms", null, null);
        helper.close();
        // a restore needs a purchase; the test records one
        Preferences.getInstance(activity).setPurchased("oneyear", true);
        click(page, "restorePreferences");
        Intent open = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
        page.onActivityResult(page.importLauncher.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Both the setting and the alarm row must come back before the exact checks below.
        waitFor(() -> prefs().getInt("clockColor", 0) == 12345 && alarmCount() == 1);
        assertEquals(12345, prefs().getInt("clockColor", 0));
        // The unchanged date format is checked too, so a restore that drops untouched keys would
        // fail.
        assertEquals("EEE", prefs().getString("dateFormat", null));
        assertEquals(1, alarmCount());
    }

    // "Reset all settings" asks first; OK clears the settings and the alarms.
    @Test
    public void resetClearsTheSettings() {
        // a review asked for a minute ago keeps the review request out of the way at any hour
        long reviewTime = System.currentTimeMillis() - 60000L;
        prefs().edit().putInt("clockColor", 12345).putLong("lastReviewRequestTime", reviewTime).commit();
        ContentValues alarm = new ContentValues();
        alarm.put("hour", 6);
        addAlarm(alarm);
        PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        PreferencesFragment page = openMaintenance(activity);

        click(page, "resetToDefaults");
        // The confirmation dialog must be showing before anything is cleared.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prefs().contains("clockColor"));
        // The reset removes clockColor but keeps lastReviewRequestTime at the stored value.
        assertEquals(reviewTime, prefs().getLong("lastReviewRequestTime", 0));
        // The reset also empties the alarms table.
        assertEquals(0, alarmCount());
    }
}
