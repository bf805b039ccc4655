package com.firebirdberlin.nightdream;

import android.os.Bundle;

import com.firebirdberlin.nightdream.services.ScreenWatcherService;

import unnamed.BackgroundServiceDialogFragment;
import unnamed.BillingActivity;
import unnamed.FragmentManager;
import unnamed.PreferencesRunnable;

/** The settings screen. */
public class PreferencesActivity extends BillingActivity {
    // the root page, installed by PreferencesRunnable
    public PreferencesFragment preferencesFragment;
    // request code of the backup file chooser
    public static int requestCode = 1;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.preferences_activity);
        new PreferencesRunnable(this, (byte) 3).run();
        new PreferencesRunnable(this, (byte) 0).run();
        // the background service's notification asks whether to turn the service off
        if (bundle == null && ScreenWatcherService.ACTION_TURN_OFF.equals(getIntent().getAction())) {
            new BackgroundServiceDialogFragment().show(getFragmentManager(), "backgroundService");
        }
    }

    /** Billing is known once purchases are restored: the pages show what is bought. */
    @Override
    public void restorePurchases() {
        super.restorePurchases();
        runOnUiThread(new PreferencesRunnable(this, (byte) 2));
    }

    public final FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
