/*
 * Robolectric test that points the clock's news feed at a local RssServerStub serving four items.
 * It waits until the screen has built its news view, then checks that the view shows the four
 * titles joined in order and takes the place of the alarm in the bottom panel.
 */
package com.firebirdberlin.nightdream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import unnamed.ClockFragment;
import unnamed.RssServerStub;

@RunWith(RobolectricTestRunner.class)
public class NewsOnClockTest {

    // The titles of the feed set in "rssURL" run along the bottom panel of the clock.
    @Test
    public void feedTitlesShowOnTheClock() throws Exception {
        RssServerStub server = new RssServerStub();
        try {
            // The stub serves a feed of four items at this address.
            ClockScreenTest.prefs().edit().putString("rssURL", server.feedAddress(4)).commit();
            // The stub's titles include the hour, so the hour is taken before the feed is fetched.
            int hour = RssServerStub.currentHour();
            ClockFragment clock = ClockScreenTest.start().get().clockFragment;
            // The feed is fetched off the main thread, so this loop waits up to 200 × 50 ms = 10
            // s. It idles the looper so the posted result is applied, and stops as soon as
            // newsView exists.
            for (int i = 0; i < 200 && clock.newsView == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }

            String[] titles = new String[4];
            for (int i = 0; i < 4; i++) {
                // Items are numbered from 1, so index i holds title i + 1 of 4.
                titles[i] = RssServerStub.title(i + 1, 4, hour);
            }
            // Titles are joined with a bullet that has two spaces on each side.
            assertEquals(String.join("  \u2022  ", Arrays.asList(titles)), clock.newsView.getText().toString());
            assertTrue(clock.newsView.isShown());
            assertEquals(clock.newsView, clock.bottomPanel.activePanel);
            assertEquals(View.GONE, clock.bottomPanel.alarmClock.getVisibility());
        } finally {
            // The server is stopped in finally so it does not outlive a failed test.
            server.stop();
        }
    }
}
