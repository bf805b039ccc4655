/*
 * Starts SmartHomeActivity with a smart-home mode set in the shared preferences and waits for the
 * device list to fill. The devices load off the main thread, so each wait sleeps for the worker
 * and then idles the main looper so results posted back are applied to the views. The second test
 * also shows that the refresh button reads the mode again instead of keeping the one from start.
 */
package com.firebirdberlin.nightdream;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SmartHomeTest {

    // In demo mode the device list shows the demo devices, loaded in the background.
    @Test
    public void demoModeListsTheDemoDevices() throws InterruptedException {
        ClockScreenTest.prefs().edit().putString("smart_home_mode", "demo").commit();
        SmartHomeActivity activity = Robolectric.buildActivity(SmartHomeActivity.class).setup().get();
        // At most 50 rounds of 100 ms, five seconds, ending early once deviceViews has an entry; a
        // timeout does not fail here but in the assertion below.
        for (int i = 0; i < 50 && activity.deviceViews.isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // Demo mode yields three device rows, and the first row's first child holds the device
        // name.
        assertEquals(3, activity.deviceContainer.getChildCount());
        android.view.ViewGroup row = (android.view.ViewGroup) activity.deviceContainer.getChildAt(0);
        assertEquals("Living Room Light", ((TextView) row.getChildAt(0)).getText().toString());
    }

    // The screen's action loads the devices again, with the settings as they are now.
    @Test
    public void actionLoadsTheDevicesAgain() throws InterruptedException {
        ClockScreenTest.prefs().edit().putString("smart_home_mode", "avm")
                .putString("smart_home_avm_host", "http://127.0.0.1:1").commit();
        SmartHomeActivity activity = Robolectric.buildActivity(SmartHomeActivity.class).setup().get();
        // There is no early exit here: the full two seconds pass so that a late result would still
        // show before the empty check.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(0, activity.deviceContainer.getChildCount());

        // The mode is switched to demo before the click, so three rows afterwards show the reload
        // read the preferences afresh.
        ClockScreenTest.prefs().edit().putString("smart_home_mode", "demo").commit();
        // The refresh button is reached through the container's grandparent, where it is the first
        // child.
        android.view.ViewGroup root = (android.view.ViewGroup) activity.deviceContainer.getParent().getParent();
        android.widget.Button action = (android.widget.Button) root.getChildAt(0);
        assertEquals(activity.getString(R.string.smart_home_refresh), action.getText().toString());
        action.performClick();
        for (int i = 0; i < 50 && activity.deviceViews.isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(3, activity.deviceContainer.getChildCount());
    }
}
