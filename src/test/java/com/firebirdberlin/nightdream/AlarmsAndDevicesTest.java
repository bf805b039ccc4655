package com.firebirdberlin.nightdream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import unnamed.DeviceRowView;
import unnamed.SmartHomeBoxStub;

@RunWith(RobolectricTestRunner.class)
public class AlarmsAndDevicesTest {

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    // H1: a row's switch turns the device on in the box; the row shows the box's answer, and a
    // refresh reads the new state back from the box.
    @Test
    public void switchCommandsTheBoxAndRefreshReadsItBack() throws Exception {
        SmartHomeBoxStub box = new SmartHomeBoxStub("admin", "secret");
        try {
            box.addDevice("11630 0123456", "Desk lamp", false);
            ClockScreenTest.prefs().edit().putString("smart_home_mode", "avm")
                    .putString("smart_home_avm_host", box.baseAddress())
                    .putString("smart_home_avm_username", "admin")
                    .putString("smart_home_avm_password", "secret").commit();
            SmartHomeActivity activity = Robolectric.buildActivity(SmartHomeActivity.class).setup().get();
            waitFor(() -> !activity.deviceViews.isEmpty());
            DeviceRowView row = (DeviceRowView) activity.deviceViews.get("11630 0123456");
            assertEquals("Desk lamp", row.nameView.getText().toString());
            assertFalse(row.stateSwitch.isChecked());

            row.stateSwitch.performClick();
            waitFor(() -> row.device.switchedOn);
            assertTrue(row.stateSwitch.isChecked());

            row.stateSwitch.setChecked(false);
            ((Button) ((ViewGroup) activity.deviceContainer.getParent().getParent()).getChildAt(0)).performClick();
            waitFor(row.stateSwitch::isChecked);
            assertTrue(row.stateSwitch.isChecked());
        } finally {
            box.stop();
        }
    }
}
