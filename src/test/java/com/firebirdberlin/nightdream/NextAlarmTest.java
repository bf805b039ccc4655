/*
 * Robolectric test that writes an active alarm to the alarm database while the clock is up and
 * expects the bottom panel to show it. It then marks an alarm as ringing and expects the alarm
 * icon and the primary controls to blink once per second. The screen is built directly with the
 * launcher intent and settled with a one-second idle, the same steps as ClockScreenTest.start().
 */
package com.firebirdberlin.nightdream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.firebirdberlin.nightdream.services.AlarmHandlerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.AlarmClockView;
import unnamed.AlarmTime;
import unnamed.ClockFragment;
import unnamed.TypedHolder;

@RunWith(RobolectricTestRunner.class)
public class NextAlarmTest {

    // An alarm turned on shows in the bottom panel; while an alarm rings the icon blinks.
    @Test
    public void showsTheNextAlarmAndBlinksWhileRinging() {
        NightDreamActivity activity = Robolectric.buildActivity(NightDreamActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ClockFragment clock = activity.clockFragment;
        AlarmClockView view = clock.alarmWidget.alarmClock;
        // No alarm is stored yet, so the widget holds no time.
        assertEquals(null, clock.alarmWidget.alarmTime);

        TypedHolder store = new TypedHolder(activity, (byte) 22);
        // The database is opened for writing before the saves, and close() releases it afterwards.
        store.ensureWritableDb();
        // The first save returns the stored alarm with its id. It is then marked active and saved
        // again with the flag set to true.
        AlarmTime alarm = store.saveAlarm(new AlarmTime(6, 30), false);
        alarm.isActive = true;
        store.saveAlarm(alarm, true);
        store.close();
        // Idling lets the clock notice the stored alarm and update the widget and view.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(alarm.id, clock.alarmWidget.alarmTime.id);
        assertEquals(alarm.id, view.nextAlarm.id);
        assertTrue(view.text.contains("6:30"));
        assertEquals(View.VISIBLE, view.getVisibility());

        AlarmHandlerService.setRunning(activity, true);
        // updateAlarm() is called by hand so the clock reads the ringing state set just above.
        clock.updateAlarm();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, view.getVisibility());
        // The blink state is taken before a one-second idle; a change shows the blink runs once
        // per second.
        boolean blink = view.blinkOn;
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotEquals(blink, view.blinkOn);
        // the controls blink with it
        float alpha = clock.primaryControls.getAlpha();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A zero delta requires the alpha to differ at all after one second.
        assertNotEquals(alpha, clock.primaryControls.getAlpha(), 0.f);
        AlarmHandlerService.setRunning(activity, false);
    }
}
