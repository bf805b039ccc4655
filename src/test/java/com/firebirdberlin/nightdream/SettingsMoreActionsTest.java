/*
 * Covers more settings actions, each reached by opening a page from the root settings fragment.
 * These are importing a clock layout behind a purchase, picking one or several background images,
 * and applying and resetting a theme preset. They also include the share, mail, uninstall and
 * app-information intents on the about and maintenance pages. open() builds a new
 * PreferencesActivity on every call and stores it in the activity field, so each call replaces the
 * activity that later shadows and strings refer to. Picker results go straight to onActivityResult
 * with each launcher's request code.
 */
package com.firebirdberlin.nightdream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.preference.ListPreference;
import android.preference.Preference;

import com.firebirdberlin.nightdream.services.ImageCopyService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.BillingService;

@RunWith(RobolectricTestRunner.class)
public class SettingsMoreActionsTest {

    /**
     * Replaced by each open() call; tests read it after their latest open.
     */
    PreferencesActivity activity;

    /** Opens the settings and the page key as the user does. */
    PreferencesFragment open(String key) {
        activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        PreferencesFragment root = activity.preferencesFragment;
        // The page is opened through onPreferenceTreeClick, and idling finishes the fragment
        // transaction so main_frame holds the new page.
        root.onPreferenceTreeClick(root.getPreferenceScreen(), root.findPreference(key));
        ShadowLooper.idleMainLooper();
        return (PreferencesFragment) activity.getFragmentManager().findFragmentById(R.id.main_frame);
    }

    /**
     * Unlike SettingsActionsTest.click, this goes through performClick, which also shows any
     * dialog the preference opens, and then idles the looper.
     */
    static void click(PreferencesFragment page, String key) {
        Preference preference = page.findPreference(key);
        preference.performClick(page.getPreferenceScreen());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Writes the text as UTF-8 into the cache directory, replacing a file of the same name, and
     * returns it for use as a picked URI.
     */
    static File file(String name, String text) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Directory under the app's files directory where the picked background images are expected.
     */
    static File images() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "backgroundImages");
    }

    // Importing a clock layout stays closed without the purchase; with it the picked file
    // goes into the settings.
    @Test
    public void layoutImportNeedsThePurchase() throws Exception {
        PreferencesFragment page = open("appearance");
        click(page, "clockLayoutPreview");
        // Without the purchase no picker starts; a toast explains instead.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(activity.getString(R.string.import_preferences_requires_pro), ShadowToast.getTextOfLatestToast());

        // the settings read the store's purchases when they open
        BillingService.recordPurchase(activity, "actions", false);
        // The page is opened again because purchases are read when the settings open.
        page = open("appearance");
        click(page, "clockLayoutPreview");
        Intent pick = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        // The layout file sets two keys; the import writes both into the preferences.
        File layout = file("layout.json", "{\"clockColor\": 4242, \"showSeconds\": true}");
        page.onActivityResult(page.layoutImportLauncher.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(layout)));
        ShadowLooper.idleMainLooper();
        assertEquals(4242, SettingsActionsTest.prefs().getInt("clockColor", 0));
        assertTrue(SettingsActionsTest.prefs().getBoolean("showSeconds", false));
    }

    // One picked image becomes image_0.jpg; picked slideshow images are copied by the
    // ImageCopyService into image_1.jpg, image_2.jpg in place of the old ones.
    @Test
    public void picksAndCopiesBackgroundImages() throws Exception {
        PreferencesFragment page = open("appearance");
        click(page, "chooseBackgroundImage");
        // The picker intent is taken from the queue but not checked; the result is handed back at
        // once.
        Shadows.shadowOf(activity).getNextStartedActivityForResult();
        page.onActivityResult(page.mediaPickerLauncher.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("a.jpg", "AAA"))));
        // Read straight after onActivityResult with no waiting, so the single image is copied
        // during that call.
        assertEquals("AAA", new String(Files.readAllBytes(new File(images(), "image_0.jpg").toPath())));

        click(page, "chooseBackgroundImages");
        Intent pick = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent result = new Intent();
        // The clip holds b.jpg then c.jpg, which are expected as image_1.jpg and image_2.jpg in
        // that order.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(file("b.jpg", "BBB")));
        clip.addItem(new ClipData.Item(Uri.fromFile(file("c.jpg", "CCC"))));
        result.setClipData(clip);
        page.onActivityResult(page.imagePickerLauncher.requestCode, Activity.RESULT_OK, result);
        // The copy runs in ImageCopyService; its start intent is only recorded, so the service is
        // built and started by hand.
        Intent start = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ImageCopyService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(ImageCopyService.class, start).create().startCommand(0, 1);
        File second = new File(images(), "image_2.jpg");
        // The copy finishes off the main thread, so the test waits until image_2.jpg holds 3
        // bytes, the length of "CCC".
        SettingsActionsTest.waitFor(() -> second.length() == 3);
        assertEquals("BBB", new String(Files.readAllBytes(new File(images(), "image_1.jpg").toPath())));
        assertEquals("CCC", new String(Files.readAllBytes(second.toPath())));
        // The earlier single image is removed when the slideshow images take its place.
        assertFalse(new File(images(), "image_0.jpg").exists());
    }

    // Choosing a theme applies its preset; "Reset the theme" brings a changed colour back.
    @Test
    public void appliesAndResetsATheme() {
        PreferencesFragment page = open("appearance");
        click(page, "themePreset");
        AlertDialog dialog = (AlertDialog) ((ListPreference) page.findPreference("themePreset")).getDialog();
        // Choosing item 1 in the preset dialog should store "night" as the active preset and set
        // its clock colour.
        Shadows.shadowOf(dialog).clickOnItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals("night", SettingsActionsTest.prefs().getString("activeThemePreset", null));
        assertEquals(-6750208, SettingsActionsTest.prefs().getInt("clockColor", 0));

        SettingsActionsTest.prefs().edit().putInt("clockColor", 77).commit();
        page = (PreferencesFragment) activity.getFragmentManager().findFragmentById(R.id.main_frame);
        // The reset restores the preset's colour over the hand-set value 77.
        click(page, "resetTheme");
        assertEquals(-6750208, SettingsActionsTest.prefs().getInt("clockColor", 0));
    }

    // Share the app, the app-information file, bug report, feature request, uninstall.
    @Test
    public void aboutActionsStartTheirIntents() throws Exception {
        PreferencesFragment page = open("about");
        ShadowActivity shadow = Shadows.shadowOf(activity);
        click(page, "recommendApp");
        // The share action starts a chooser; the actual send intent is carried in its
        // EXTRA_INTENT.
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        click(page, "bugReport");
        Intent bug = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The bug report is a mail intent to the feedback address, wrapped in a chooser like the
        // share.
        assertEquals("mailto:" + activity.getString(R.string.feedback_email), bug.getDataString());
        assertTrue(bug.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Bug report"));
        click(page, "featureRequest");
        Intent feature = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Feature request", feature.getStringExtra(Intent.EXTRA_SUBJECT));
        click(page, "uninstallApp");
        // Uninstall starts its intent directly, without a chooser.
        Intent delete = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.firebirdberlin.nightdream", delete.getDataString());

        // open() replaces the activity, so the shadow taken above no longer applies and
        // shadowOf(activity) is called again.
        PreferencesFragment maintenance = open("maintenance");
        click(maintenance, "exportAppInfo");
        // The app-information file is written before the share starts, so the test waits for the
        // started activity.
        SettingsActionsTest.waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent info = Shadows.shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, info.getAction());
        Uri stream = info.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream points at nightdream_app_info.json, which must also exist non-empty in
        // the cache directory.
        assertTrue(stream.getPath().endsWith("nightdream_app_info.json"));
        assertTrue(new File(activity.getCacheDir(), "nightdream_app_info.json").length() > 0);
    }
}
