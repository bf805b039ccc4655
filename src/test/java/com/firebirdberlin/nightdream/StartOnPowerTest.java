/*
 * Taps the handle_power switch through the preference list, checks that PowerConnectionReceiver's
 * enabled state follows the switch both ways, and that a power-connected broadcast started while
 * it is on leads to NightDreamActivity being started.
 */
package com.firebirdberlin.nightdream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;
import android.widget.ListView;

import com.firebirdberlin.nightdream.receivers.PowerConnectionReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The "start on power connection" switch enables the receiver, which opens the clock. */
@RunWith(RobolectricTestRunner.class)
public class StartOnPowerTest {

    @Test
    public void switchEnablesReceiverAndChargerOpensClock() {
        PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        PreferencesFragment root = activity.preferencesFragment;
        PreferenceScreen screen = root.getPreferenceScreen();
        SwitchPreference handlePower = (SwitchPreference) root.findPreference("handle_power");
        PackageManager pm = activity.getPackageManager();
        ComponentName receiver = new ComponentName(activity, PowerConnectionReceiver.class);

        // tap the switch in the list, as the user does
        ListView list = root.getView().findViewById(android.R.id.list);
        int position = -1;
        // The switch's position in the root adapter is found by identity because performItemClick
        // takes a list position; if it is missing the position stays -1.
        for (int i = 0; i < screen.getRootAdapter().getCount(); i++) {
            if (screen.getRootAdapter().getItem(i) == handlePower) {
                position = i;
            }
        }
        // performItemClick with no view still reaches the list's item click handling, which
        // toggles the switch.
        list.performItemClick(null, position, 0);
        ShadowLooper.idleMainLooper();

        assertTrue(handlePower.isChecked());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(receiver));

        // Sent to the application; the started activity is then read back from the application
        // shadow.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NightDreamActivity.class.getName(), started.getComponent().getClassName());

        // and off again
        list.performItemClick(null, position, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(receiver));
    }
}
