/*
 * Drives the settings activity under Robolectric. The first test walks from the root preference
 * page into the notifications page, goes back, and runs a PreferencesRunnable on the root. The
 * other two tests overwrite the package's first install time before the activity starts. They then
 * check whether a review request time lands in the preferences read through
 * ClockScreenTest.prefs(), where -1 means none was stored.
 */
package com.firebirdberlin.nightdream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.pm.PackageInfo;
import android.preference.PreferenceScreen;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PreferencesScreenTest {

    // The settings screen opens with the root page; a page opens above it; refresh reloads.
    @Test
    public void opensWithTheRootPage() {
        PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        PreferencesFragment root = activity.preferencesFragment;
        assertNotNull(root);
        PreferenceScreen page = root.getPreferenceScreen();
        assertNotNull(page.findPreference("autostart"));
        PreferenceScreen notificationsPage = (PreferenceScreen) page.findPreference("notifications");

        // Opening a sub-page goes through the root fragment's click handler, which puts a new
        // fragment into main_frame. Idling the main looper lets that fragment transaction finish
        // before the fragment is looked up.
        root.onPreferenceTreeClick(page, notificationsPage);
        ShadowLooper.idleMainLooper();
        PreferencesFragment notifications = (PreferencesFragment) activity.getFragmentManager().findFragmentById(R.id.main_frame);
        assertEquals("notifications", notifications.screen);
        // the page shows whether notification access is granted
        assertEquals(activity.getString(R.string.showNotificationsAccessNotGranted),
                notifications.findPreference("showNotification").getSummary().toString());

        // Popping the back stack returns to the root page before the runnable with argument 2 is
        // run directly. The last assertion checks that the root still has its notifications entry
        // afterwards.
        activity.getFragmentManager().popBackStackImmediate();
        new unnamed.PreferencesRunnable(activity, (byte) 2).run();
        assertNotNull(root.getPreferenceScreen().findPreference("notifications"));
    }

    // With the app installed for more than ten days, after 16 o'clock, the review request is
    // made (the stand-in review service fails it) and its time is stored.
    @Test
    public void asksForAReviewOnceInstalledLongEnough() throws Exception {
        // Forces local time to about 17 o'clock, whatever the real UTC hour is. For example, at 03
        // UTC the offset is 14, which is over 12 and becomes -10, and GMT-10:00 then gives 17
        // local time.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Adding 24 and taking % 24 again keeps the result in 0..23 when 17 - utcHour is negative.
        // For example, utcHour 20 gives -3 % 24 = -3, then 21 % 24 = 21.
        int offset = ((17 - utcHour) % 24 + 24) % 24;
        // Offsets above 12 are turned into the equal negative offset, so the zone string stays
        // within twelve hours of GMT.
        if (offset > 12) offset -= 24;
        TimeZone zone = TimeZone.getDefault();
        // The %+03d format always writes a sign and two digits, giving strings such as GMT+05:00
        // or GMT-10:00.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
        try {
            PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
            // Backdates the first install by 20 days in milliseconds, well past the ten days the
            // test needs.
            info.firstInstallTime = System.currentTimeMillis() - 20L * 24 * 3600 * 1000;
            // Installing the changed PackageInfo into the shadow package manager makes later
            // getPackageInfo calls return the backdated install time.
            Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);

            Robolectric.buildActivity(PreferencesActivity.class).setup();
        } finally {
            // Restored in finally so later tests run in the real default zone even if the activity
            // setup throws. The assertion below needs only the stored preference, not the zone.
            TimeZone.setDefault(zone);
        }
        assertNotEquals(-1L, ClockScreenTest.prefs().getLong("lastReviewRequestTime", -1L));
    }

    // A fresh install is not asked for a review.
    @Test
    public void freshInstallIsNotAsked() throws Exception {
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
        // An install time of now means zero days installed. No zone is forced here, so the outcome
        // must not depend on the hour.
        info.firstInstallTime = System.currentTimeMillis();
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);

        Robolectric.buildActivity(PreferencesActivity.class).setup();
        assertEquals(-1L, ClockScreenTest.prefs().getLong("lastReviewRequestTime", -1L));
    }
}
