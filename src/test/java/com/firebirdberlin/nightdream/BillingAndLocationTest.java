/*
 * Robolectric tests for two clock-screen flows. The first delivers a location fix through the
 * shadowed LocationManager and expects it written to the shared preferences and the weather
 * download service started. The second expects the lock action to wait until a purchase is
 * recorded. Both build the screen with ClockScreenTest.start() and read settings with
 * ClockScreenTest.prefs(), so they rely on those helpers' setup.
 */
package com.firebirdberlin.nightdream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.firebirdberlin.nightdream.services.DownloadWeatherService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.BillingService;
import unnamed.NightDreamTask;

@RunWith(RobolectricTestRunner.class)
public class BillingAndLocationTest {

    // A location fix that differs from the stored one is stored and starts the weather download.
    @Test
    public void locationFixIsStoredAndStartsTheWeatherDownload() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the screen starts, so the screen can register its
        // location listener when it comes up.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        NightDreamActivity activity = ClockScreenTest.start().get();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(52.52);
        fix.setLongitude(13.40);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Idling the main looper delivers the simulated fix to the listener before the stored
        // values are read.
        ShadowLooper.idleMainLooper();

        assertEquals("52.52", ClockScreenTest.prefs().getString("location_lat", null));
        // The longitude is stored as the string of a double, so 13.40 reads back as "13.4".
        assertEquals("13.4", ClockScreenTest.prefs().getString("location_lon", null));
        // getNextStartedService removes the intent from the queue, so the repeated fix below is
        // checked against an empty queue.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloadWeatherService.class.getName(), started.getComponent().getClassName());
        assertEquals("current", started.getStringExtra("cityName"));

        // The same fix again stores and starts nothing.
        activity.locationListener.onLocationChanged(fix);
        assertNull(shadowOf(app).getNextStartedService());
    }

    // With billing, locking stays closed while the store answers unpaid and opens once the
    // "actions" purchase is recorded.
    @Test
    public void lockOpensOnlyAfterThePurchase() {
        ClockScreenTest.prefs().edit().putBoolean("lockEnabled", true).commit();
        NightDreamActivity unpaid = ClockScreenTest.start().get();
        // Each screen has its own policy manager, so the admin is made active on each one before
        // the task runs.
        shadowOf(unpaid.adminPolicy.devicePolicyManager).setActiveAdmin(unpaid.adminPolicy.adminComponent);
        // The task is run by hand with the same byte argument as for the paid screen, so the
        // purchase is the only difference between the two runs.
        new NightDreamTask(unpaid, (byte) 5).run();
        assertFalse(unpaid.isFinishing());

        // The purchase is recorded before the second screen is built; that screen then idles and
        // is refreshed, as the other tests do after a change of state.
        BillingService.recordPurchase(RuntimeEnvironment.getApplication(), "actions", false);
        NightDreamActivity paid = ClockScreenTest.start().get();
        ShadowLooper.idleMainLooper();
        paid.refresh();
        shadowOf(paid.adminPolicy.devicePolicyManager).setActiveAdmin(paid.adminPolicy.adminComponent);
        new NightDreamTask(paid, (byte) 5).run();
        assertTrue(paid.isFinishing());
    }
}
