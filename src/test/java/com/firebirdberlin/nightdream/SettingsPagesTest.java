/*
 * Drives the settings screen under Robolectric by tapping entries and dialog items as a user
 * would, then checks the stored preferences and what the preview or clock shows. start builds
 * PreferencesActivity and keeps its controller in a field that shown, tap and openLayoutPage all
 * read, so each test must call start (or openLayoutPage, which calls it) before the other helpers.
 * Navigation goes through the fragment in R.id.main_frame, which is looked up again after each tap
 * because a sub-page replaces it there. The drawing helpers render an analog clock into a 400 by
 * 400 bitmap and count pixels of one exact colour, so a look can be compared before and after a
 * setting changes.
 */
package com.firebirdberlin.nightdream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.firebirdberlin.nightdream.services.ScreenWatcherService;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import com.firebirdberlin.nightdream.ui.ClockLayout;

import unnamed.BillingService;
import unnamed.FileSelectDialogFragment;
import unnamed.FontLoader;
import unnamed.SuggestionDialogFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsPagesTest {

    /**
     * Set by start and reassigned in backgroundServiceIsTurnedOffFromItsNotification; every
     * navigation helper reads the activity from it, so it is null until a test builds one.
     */
    ActivityController<PreferencesActivity> controller;

    /**
     * Delegates to ClockScreenTest.prefs, so both test classes read and write the same preferences
     * through one helper.
     */
    static SharedPreferences prefs() {
        return ClockScreenTest.prefs();
    }

    PreferencesFragment start() {
        // setup drives the activity through create, start and resume; idling the main looper
        // afterwards lets posted work such as fragment transactions finish before the root
        // fragment is returned.
        controller = Robolectric.buildActivity(PreferencesActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get().preferencesFragment;
    }

    PreferencesFragment shown() {
        // Looked up anew on each call instead of cached, because a tapped sub-page entry puts a
        // different fragment into the frame.
        return (PreferencesFragment) controller.get().getFragmentManager().findFragmentById(R.id.main_frame);
    }

    /** Taps the entry key of the shown page. */
    PreferencesFragment tap(String key) {
        PreferencesFragment page = shown();
        // Passing the page's own screen lets the click reach the screen's tree-click handling, so
        // the fragment can react to the tap as it would to a list tap.
        page.findPreference(key).performClick(page.getPreferenceScreen());
        // Runs the transaction the tap may have posted; without this idle, shown() would still
        // return the old page.
        ShadowLooper.idleMainLooper();
        return shown();
    }

    static View row(Preference preference) {
        // Builds the preference's row view with a fresh FrameLayout as parent, so buttons and
        // summaries inside a custom row can be found and clicked without a list on screen.
        return preference.getView(null, new FrameLayout(RuntimeEnvironment.getApplication()));
    }

    /** The settings, the appearance page, then the clock layout entry's settings button. */
    PreferencesFragment openLayoutPage() {
        start();
        tap("appearance");
        // The settings button sits inside the preview entry's custom row, so it is reached through
        // row() and clicked on the view rather than through tap().
        row(shown().findPreference("clockLayoutPreview")).findViewById(R.id.clockLayoutSettings).performClick();
        ShadowLooper.idleMainLooper();
        return shown();
    }

    static Bitmap draw(CustomAnalogClock clock) {
        // EXACTLY 400 in both directions makes the clock fill the whole bitmap, so pixel counts
        // from two drawings cover the same 160000 pixels.
        clock.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        clock.layout(0, 0, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        clock.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Counts only pixels equal to the exact ARGB value; blended edge pixels of another shade are
     * not counted.
     */
    static int count(Bitmap bitmap, int color) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                count += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return count;
    }

    // The analog layout's page, reached from the clock layout entry, stores the picked minute
    // ticks and face background, and the analog clock draws them.
    @Test
    public void analogLookIsPickedAndDrawn() {
        // Layout 1 is the analog layout, as pickedLayoutIsPreviewedAndShownOnTheClock shows by
        // picking item 1 and finding the analog clock visible.
        prefs().edit().putInt("clockLayout", 1).commit();
        PreferencesFragment page = openLayoutPage();
        // Drawn before any change, this bitmap is the baseline that the blue and white counts at
        // the end are compared against.
        Bitmap before = draw(new CustomAnalogClock(controller.get()));

        Preference minuteTicks = page.findPreference("analogMinuteTickStyle");
        // The summary view is fetched before the pick, so the assertion below checks that this
        // already built row is updated, not a freshly bound one.
        TextView label = row(minuteTicks).findViewById(android.R.id.summary);
        minuteTicks.performClick(page.getPreferenceScreen());
        // Picking list position 2 stores 3, so the stored style is not the list index itself.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(3, prefs().getInt("analogMinuteTickStyle", 0));
        assertEquals("Lines", label.getText().toString());

        tap("analogBackgroundUri");
        SuggestionDialogFragment suggestions = (SuggestionDialogFragment)
                controller.get().getFragmentManager().findFragmentByTag("analogBackgroundUri");
        AlertDialog dialog = (AlertDialog) suggestions.getDialog();
        // Selecting item 1 only marks it; the positive button confirms the choice, and idling lets
        // the result reach the preferences.
        shadowOf(dialog).clickOnItem(1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Only the ending is compared, the drawable name the clock is expected to use as its face.
        assertTrue(prefs().getString("analogBackgroundUri", "").endsWith("/drawable/analog_face_blue"));

        Bitmap after = draw(new CustomAnalogClock(controller.get()));
        // The baseline has no pixel of this blue; afterwards more than 10000 of the 160000 pixels
        // have it, and white grows by more than 200 pixels.
        assertEquals(0, count(before, 0xFF0D3A73));
        assertTrue(count(after, 0xFF0D3A73) > 10000);
        assertTrue(count(after, Color.WHITE) > count(before, Color.WHITE) + 200);
    }

    // The font entry's file button leads to the purchase dialog unpaid, and to the file
    // picker once pro is bought; the picked font is the clock's.
    @Test
    public void fontFileNeedsThePurchase() throws Exception {
        prefs().edit().putInt("clockLayout", 1).commit();
        openLayoutPage();
        tap("font");
        FileSelectDialogFragment fonts = (FileSelectDialogFragment) controller.get().getFragmentManager().findFragmentByTag("font");
        // Clicking the dialog's custom view triggers the file choice; the assertions below check
        // where it leads while unpaid.
        shadowOf((AlertDialog) fonts.getDialog()).getView().performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog buy = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(buy.getListView().getAdapter().getItem(0).toString()
                .startsWith(controller.get().getString(R.string.product_name_donation)));
        // Unpaid, the font dialog is gone and no activity was started, so no file picker opened.
        assertNull(controller.get().getFragmentManager().findFragmentByTag("font"));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // After recording the pro purchase, openLayoutPage builds a new activity, so the font
        // dialog is shown again with the purchase in place.
        BillingService.recordPurchase(RuntimeEnvironment.getApplication(), "pro", false);
        openLayoutPage();
        tap("font");
        fonts = (FileSelectDialogFragment) controller.get().getFragmentManager().findFragmentByTag("font");
        shadowOf((AlertDialog) fonts.getDialog()).getView().performClick();
        // The picker is started for a result; receiveResult below answers it with the same intent.
        Intent picker = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        // a cancelled pick keeps the font; a picked font file is copied and becomes the clock's font
        shadowOf(controller.get()).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertFalse(prefs().contains("font"));
        File font = new File(controller.get().getCacheDir(), "Arvo-Bold.ttf");
        // The test font is copied from the test resources into the cache dir, so the result URI
        // points at a real file outside the files dir where the copy is expected.
        Files.copy(getClass().getClassLoader().getResourceAsStream("fonts/Arvo-Bold.ttf"), font.toPath());
        shadowOf(controller.get()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(font)));
        ShadowLooper.idleMainLooper();
        String copy = "file://" + new File(controller.get().getFilesDir(), "fonts/Arvo-Bold.ttf");
        assertEquals(copy, prefs().getString("font", null));
        assertTrue(new File(copy.substring(7)).length() > 0);
        // The font dialog is closed after a successful pick.
        assertNull(controller.get().getFragmentManager().findFragmentByTag("font"));
        // the layout preview and the clock draw the time in the picked font
        assertPickedFont(copy, row(shown().findPreference("clockLayoutPreview")).findViewById(R.id.clock_time));
        assertPickedFont(copy, ClockScreenTest.start().get().findViewById(R.id.clock_time));
    }

    /** The time view's text measures as in the picked font, at one size (the clock fits its size to the time). */
    static void assertPickedFont(String font, TextView time) {
        // The time view's paint is copied and its size fixed at 100, so the three paints differ
        // only in typeface and their widths can be compared.
        Paint shown = new Paint(time.getPaint());
        shown.setTextSize(100f);
        Paint system = new Paint(shown);
        system.setTypeface(Typeface.DEFAULT);
        Paint picked = new Paint(shown);
        picked.setTypeface(FontLoader.loadTypeface(time.getContext(), font));
        // The shown width must match the picked font within 0.01 and differ from the default
        // typeface by more than that for the same time string.
        assertEquals(picked.measureText("10:48 AM"), shown.measureText("10:48 AM"), 0.01f);
        assertNotEquals(system.measureText("10:48 AM"), shown.measureText("10:48 AM"), 0.01f);
    }

    // A sub-page opens without the framework's dialog and stays after the screen is made
    // anew (as after a restore); back on the root page the donation and subscription entries open
    // their dialogs.
    @Test
    public void donationAndSubscriptionEntries() {
        start();
        // Kept to check afterwards that the screen itself opened no dialog, while the fragment's
        // screen field names the sub-page.
        PreferenceScreen about = (PreferenceScreen) shown().findPreference("about");
        tap("about");
        assertNull(about.getDialog());
        assertEquals("about", shown().screen);

        // recreate tears the activity down and builds it again with saved state; the fragment
        // field must still be set afterwards.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertNotNull(controller.get().preferencesFragment);
        // back
        controller.get().getFragmentManager().popBackStackImmediate();

        // After popping, the root page is shown again, so these taps find the root entries.
        tap("donation_play");
        AlertDialog buy = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(buy.getListView().getAdapter().getItem(0).toString()
                .startsWith(controller.get().getString(R.string.product_name_donation)));
        tap("purchase");
        AlertDialog subscription = ShadowAlertDialog.getLatestAlertDialog();
        // The subscription dialog's message is checked by its ending, the renewal text.
        assertTrue(shadowOf(subscription).getMessage().toString()
                .endsWith(controller.get().getString(R.string.subscription_renewal_info)));
    }

    // Without notification access the entry says so and stays usable; its tap opens the
    // access settings.
    @Test
    public void notificationAccessEntryOpensTheSettings() {
        start();
        PreferencesFragment page = tap("notifications");
        Preference entry = page.findPreference("showNotification");
        // With notification access not granted in the test environment, the summary shows the
        // not-granted text while the entry stays enabled.
        assertEquals(controller.get().getString(R.string.showNotificationsAccessNotGranted), entry.getSummary().toString());
        assertTrue(entry.isEnabled());
        tap("showNotification");
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS,
                shadowOf(controller.get()).getNextStartedActivity().getAction());
    }

    // Starting on power connection starts the background service; its notification opens
    // the dialog whose OK turns both settings off and stops the service.
    @Test
    public void backgroundServiceIsTurnedOffFromItsNotification() {
        start();
        // Tapping the switch asks the app to start ScreenWatcherService; the shadow application
        // only records the start and does not run the service.
        tap("handle_power");
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(ScreenWatcherService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Because the recorded start ran nothing, the service is built and started here;
        // startCommand(0, 1) passes no flags and start id 1.
        ServiceController<ScreenWatcherService> service = Robolectric.buildService(ScreenWatcherService.class).create().startCommand(0, 1);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // The saved intent of the notification's PendingIntent is what a tap would launch;
        // building the activity with it brings up the dialog whose OK is clicked next.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        controller = Robolectric.buildActivity(PreferencesActivity.class, open).setup();
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // A default of true makes these checks fail if the keys were removed instead of set to
        // false.
        assertFalse(prefs().getBoolean("handle_power", true));
        assertFalse(prefs().getBoolean("standbyEnabledWhileDisconnected", true));
        assertEquals(ScreenWatcherService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    // The clock layout entry's list stores the picked layout, the entry's preview follows it,
    // and the clock shows that layout.
    @Test
    public void pickedLayoutIsPreviewedAndShownOnTheClock() {
        start();
        tap("appearance");
        Preference entry = shown().findPreference("clockLayoutPreview");
        // The pick button sits in the custom row, so it is clicked on a built row view.
        row(entry).findViewById(R.id.clockLayoutPick).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals(1, prefs().getInt("clockLayout", 0));
        // A new row is built after the pick, so its preview reflects the stored layout.
        ClockLayout preview = row(entry).findViewById(R.id.clockLayoutPreviewClock);
        assertEquals(View.VISIBLE, preview.analogClock.getVisibility());

        NightDreamActivity clock = ClockScreenTest.start().get();
        assertEquals(View.VISIBLE, clock.clockFragment.clockLayout.analogClock.getVisibility());
    }

    // The digital layout's page sets the seconds display of that layout; the clock shows the
    // seconds small.
    @Test
    public void secondsDisplayIsPickedForTheLayout() {
        // Layout 0 is the digital layout, and its seconds setting is read under secondsMode_0; the
        // HH:mm format has no seconds of its own.
        prefs().edit().putInt("clockLayout", 0).putString("timeFormat", "HH:mm").commit();
        PreferencesFragment page = openLayoutPage();
        View seconds = row(page.findPreference("secondsMode"));
        // The click goes to the row view, not the preference, and opens the list dialog.
        seconds.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(1, prefs().getInt("secondsMode_0", 0));
        assertEquals(controller.get().getString(R.string.seconds_small),
                ((TextView) seconds.findViewById(android.R.id.summary)).getText().toString());

        NightDreamActivity clock = ClockScreenTest.start().get();
        // ClockScreenTest.secondsSpans finds exactly one span in the clock's time, the small
        // seconds.
        assertEquals(1, ClockScreenTest.secondsSpans(clock).length);
    }
}
