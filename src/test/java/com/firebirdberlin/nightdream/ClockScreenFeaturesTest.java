/*
 * Robolectric tests for features of the running clock screen: the side panels and the screens they
 * open, the analog layout, the posture probe on proximity and gravity sensors, the notification
 * icons, and the media controls fed by MNotificationListener. Each test starts the screen through
 * ClockScreenTest.start(). It then drives the screen with clicks, shadow sensor events or listener
 * callbacks, and advances the main looper with idle() so that posted updates and animations take
 * effect before the assertions.
 */
package com.firebirdberlin.nightdream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.net.Uri;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;

import com.firebirdberlin.nightdream.ui.ClockLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.concurrent.TimeUnit;

import unnamed.MediaControlBindingImpl;
import unnamed.ProximityState;

@RunWith(RobolectricTestRunner.class)
public class ClockScreenFeaturesTest {

    /**
     * Advances the main looper one second and runs every task due in that time, such as panel
     * animations and posted view updates.
     */
    static void idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    // The menu opens both side panels; their buttons open the alarm list, the forecast, the
    // settings and the smart-home screen; the next alarm opens the alarm list, the weather the forecast.
    @Test
    public void sidePanelButtonsOpenTheOtherScreens() {
        NightDreamActivity activity = ClockScreenTest.start().get();
        activity.findViewById(R.id.clock_menu).performClick();
        // The menu click starts the panel animations, and idling lets them finish before isOpen is
        // read.
        idle();
        assertTrue(activity.clockFragment.leftPanel.isOpen);
        assertTrue(activity.clockFragment.rightPanel.isOpen);
        assertNotNull(activity.findViewById(R.id.side_panel_radio));

        // The two arrays are paired by index: the i-th button must start the i-th activity.
        int[] buttons = {R.id.side_panel_alarms, R.id.side_panel_weather, R.id.side_panel_settings, R.id.side_panel_smart_home};
        Class<?>[] screens = {SetAlarmClockActivity.class, WeatherForecastActivity.class, PreferencesActivity.class, SmartHomeActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity its own click started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        activity.clockFragment.bottomPanel.alarmClock.performClick();
        assertEquals(SetAlarmClockActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The first weather view opens the forecast, like the weather button in the panel.
        activity.clockFragment.clockLayout.weatherLayouts[0].performClick();
        assertEquals(WeatherForecastActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // An analog layout shows the analog clock in the time's place, and it keeps ticking.
    @Test
    public void analogLayoutShowsTheTickingAnalogClock() {
        // The layout is written before the screen starts, so the clock is built as analog from the
        // start; writing 0 below switches it back to the digital time view.
        ClockScreenTest.prefs().edit().putInt("clockLayout", 1).commit();
        NightDreamActivity activity = ClockScreenTest.start().get();
        ClockLayout clock = activity.clockFragment.clockLayout;
        assertEquals(View.VISIBLE, clock.analogClock.getVisibility());
        assertEquals(View.GONE, clock.timeView.getVisibility());
        // Three seconds let the tick run several times; hasCallbacks shows it keeps rescheduling
        // itself on the clock's handler.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(clock.analogClock.handler.hasCallbacks(clock.analogClock.tickRunnable));

        ClockScreenTest.prefs().edit().putInt("clockLayout", 0).commit();
        // refresh() applies the changed layout to the running screen without a restart.
        activity.refresh();
        idle();
        assertEquals(View.GONE, clock.analogClock.getVisibility());
        assertEquals(View.VISIBLE, clock.timeView.getVisibility());
    }

    // While the clock runs the posture probe reads proximity and gravity, and stops once both
    // are known.
    @Test
    public void postureProbeReadsProximityAndGravity() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
        // The shadow SensorManager offers only the sensors added here, so the probe sees just
        // these two.
        shadowSensors.addSensor(proximity);
        shadowSensors.addSensor(gravity);
        // The probe gives up 4 s (wall clock) after the clock comes up, which the first start of
        // the screen here may take; back on the clock, the readings come at once.
        NightDreamActivity activity = ClockScreenTest.start().pause().resume().get();
        // The screen's listener is registered while it is resumed.
        assertTrue(shadowSensors.hasListener(activity.proximityListener));

        // A proximity value of 0 counts as near.
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[]{0.f}).build());
        assertTrue(ProximityState.nearKnown);
        assertTrue(ProximityState.isNear);
        // Gravity almost entirely along z (9.7) with little on y marks the device as lying flat.
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, new float[]{0.f, 0.3f, 9.7f}).build());
        assertTrue(ProximityState.isFlat);
        // Once both values are known, the listener is unregistered.
        assertFalse(shadowSensors.hasListener(activity.proximityListener));
    }

    // The clock asks the notification listener for the notifications when it starts, and the
    // listener tells it of each one posted or removed while it is up; the icons of their apps
    // show, and fade out after 20 s.
    @Test
    public void notificationIconsShowOnTheClock() {
        Application app = RuntimeEnvironment.getApplication();
        // setupService creates the listener. Its shadow holds the active notifications, which the
        // clock reads when it starts.
        MNotificationListener listener = Robolectric.setupService(MNotificationListener.class);
        Notification notification = new Notification.Builder(app, "chat")
                .setSmallIcon(android.R.drawable.sym_action_chat).setContentTitle("Anna").setContentText("Hello").build();
        // This notification is added before the clock starts, so the clock finds one icon on
        // startup.
        String chat = shadowOf(listener).addActiveNotification("com.example.chat", 1, notification);
        NightDreamActivity activity = ClockScreenTest.start().get();
        assertEquals(1, activity.clockFragment.notificationPreview.preview.getChildCount());

        shadowOf(listener).addActiveNotification("com.example.mail", 2, notification);
        // Adding a notification to the shadow does not notify anyone, so onNotificationPosted is
        // called by hand, as the system would call it.
        listener.onNotificationPosted(listener.getActiveNotifications()[1]);
        idle();
        assertEquals(2, activity.clockFragment.notificationPreview.preview.getChildCount());
        // The notification is taken before cancelling, because the cancel removes it from the
        // active list and index 0 would then be the mail notification.
        StatusBarNotification removed = listener.getActiveNotifications()[0];
        listener.cancelNotification(chat);
        listener.onNotificationRemoved(removed);
        idle();
        assertEquals(1, activity.clockFragment.notificationPreview.preview.getChildCount());

        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        // Twenty seconds reach the fade-out, and three more let the fade animation finish so the
        // icons are removed.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(0, activity.clockFragment.notificationPreview.preview.getChildCount());
    }

    // Another app's media notification, posted while the clock is up, shows its texts and the session's metadata; a tap
    // opens the app and an action button sends its action.
    @Test
    public void mediaControlsOfAnotherApp() {
        Application app = RuntimeEnvironment.getApplication();
        // Here the clock starts before the listener, so the media notification arrives while the
        // clock is already up.
        NightDreamActivity activity = ClockScreenTest.start().get();
        MNotificationListener listener = Robolectric.setupService(MNotificationListener.class);
        MediaSession session = new MediaSession(app, "player");
        // Android 12 and later require a mutability flag on every PendingIntent, hence
        // FLAG_IMMUTABLE.
        PendingIntent open = PendingIntent.getActivity(app, 0,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://player.example/now")), PendingIntent.FLAG_IMMUTABLE);
        PendingIntent pause = PendingIntent.getBroadcast(app, 1, new Intent("com.example.player.PAUSE"), PendingIntent.FLAG_IMMUTABLE);
        // The MediaStyle carries the session token, which lets the clock attach a MediaController
        // to the session; mediaControl.mediaController is used below.
        Notification notification = new Notification.Builder(app, "media")
                .setSmallIcon(android.R.drawable.ic_media_play).setContentTitle("First song").setContentText("A band")
                .setContentIntent(open)
                .addAction(new Notification.Action.Builder(Icon.createWithResource(app, android.R.drawable.ic_media_pause), "Pause", pause).build())
                .setStyle(new Notification.MediaStyle().setMediaSession(session.getSessionToken())).build();
        shadowOf(listener).addActiveNotification("com.example.player", 2, notification);
        listener.onNotificationPosted(listener.getActiveNotifications()[0]);
        idle();
        MediaControlBindingImpl binding = (MediaControlBindingImpl) activity.mediaControl.binding;
        assertEquals("First song", binding.title.getText().toString());
        assertEquals("A band", binding.artist.getText().toString());

        // executeOnMetadataChanged calls the controller's registered callbacks as if the session
        // had published new metadata; only the title is set.
        shadowOf(activity.mediaControl.mediaController).executeOnMetadataChanged(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, "Second song").build());
        idle();
        assertEquals("Second song", binding.title.getText().toString());

        // The single "Pause" action gives one button.
        assertEquals(1, binding.actions.getChildCount());
        binding.actions.getChildAt(0).performClick();
        idle();
        // The pause PendingIntent is a broadcast, so sending it shows up in the application's
        // broadcast list.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "com.example.player.PAUSE".equals(i.getAction())));
        // Clicking the root sends the content intent, which starts a VIEW activity carrying the
        // player's URI.
        binding.root.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("https://player.example/now"), started.getData());
    }
}
