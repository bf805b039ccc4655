package com.firebirdberlin.nightdream.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.firebirdberlin.nightdream.NightDreamActivity;

/**
 * Opens the clock screen when the charger is plugged in. The manifest keeps it disabled; the
 * "start on power connection" setting enables it (SwitchAdapter.onPreferenceChange).
 */
public final class PowerConnectionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())) {
            NightDreamActivity.start(context, null);
        }
    }
}
