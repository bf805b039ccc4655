/*
 * Creates NightDreamService through Robolectric and calls onDreamingStarted directly. It then
 * checks that the next activity the application was asked to start is NightDreamActivity.
 */
package com.firebirdberlin.nightdream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScreenSaverTest {

    // The screen saver hands over to the clock screen.
    @Test
    public void screenSaverHandsOverToTheClock() {
        NightDreamService dream = Robolectric.buildService(NightDreamService.class).create().get();
        dream.onDreamingStarted();
        // Idling runs any work the service posted, so a start that was posted still shows up as
        // the next started activity.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NightDreamActivity.class.getName(), started.getComponent().getClassName());
    }
}
