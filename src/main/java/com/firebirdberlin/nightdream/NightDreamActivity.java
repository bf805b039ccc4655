package com.firebirdberlin.nightdream;

import android.content.Context;
import android.content.Intent;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.firebirdberlin.nightdream.ui.SidePanel;

import unnamed.AdminPolicyHolder;
import unnamed.BillingActivity;
import unnamed.ClockFragment;
import unnamed.ClockSettings;
import unnamed.DelayedAction;
import unnamed.LocationUpdater;
import unnamed.NightDreamTask;
import unnamed.TorchState;

/**
 * The clock screen. It holds the settings and the clock (ClockFragment), and posts the
 * NightDreamTasks of its life: on resume the torch icon, location updates, the settings refresh
 * and the keep-running check, which repeats every minute and finishes the screen when the rules
 * say stop; the text-to-speech engine once created.
 */
public class NightDreamActivity extends BillingActivity {
    // The ambient mode: 0 dark, above 0 lit. While charging in mode 0 the standby setting may
    // stop the clock.
    public static int mode = 2;
    public static Context appContext;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final NightDreamTask keepRunningCheck = new NightDreamTask(this, (byte) 4);
    // applies the ambient mode as the settings resolve it
    public final DelayedAction pendingRunnable = new DelayedAction(this, (byte) 16);
    public ClockSettings settings;
    public ClockFragment clockFragment;
    public SidePanel sidePanel;
    public TorchState torch;
    public AdminPolicyHolder adminPolicy;
    public LocationManager locationManager;
    // stores a changed location fix and starts the weather download
    public LocationListener locationListener;
    public TextToSpeech textToSpeech;
    public boolean wirelessCharging = false;
    public long startTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        settings = new ClockSettings(this);
        torch = new TorchState(this);
        adminPolicy = new AdminPolicyHolder(this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        locationListener = new LocationUpdater(this, (byte) 0);
        setContentView(R.layout.activity_night_dream);
        if (savedInstanceState == null) {
            clockFragment = new ClockFragment();
            getFragmentManager().beginTransaction().add(R.id.clock_fragment_container, clockFragment).commit();
        } else {
            clockFragment = (ClockFragment) getFragmentManager().findFragmentById(R.id.clock_fragment_container);
        }
        handler.post(new NightDreamTask(this, (byte) 6));
    }

    @Override
    public void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
        handler.post(new NightDreamTask(this, (byte) 0));
        handler.post(new NightDreamTask(this, (byte) 1));
        handler.post(new NightDreamTask(this, (byte) 3));
        handler.post(pendingRunnable);
        handler.post(keepRunningCheck);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacksAndMessages(null);
        locationManager.removeUpdates(locationListener);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        super.onDestroy();
    }

    /** Opens the clock screen from outside an activity, e.g. from the screen saver. */
    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, NightDreamActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.replaceExtras(extras);
        context.startActivity(intent);
    }

    /** Takes the ambient mode; the keep-running check reads it. */
    public void apply(int mode) {
        NightDreamActivity.mode = mode;
    }

    /** Reads the settings again and lets the clock apply them. */
    public void refresh() {
        settings = new ClockSettings(this);
        clockFragment.settings = settings;
        clockFragment.handler.post(clockFragment.refreshTask);
    }

    /** The result of the keep-running check: check again in a minute, or close the screen. */
    public void setRunning(boolean running) {
        handler.removeCallbacks(keepRunningCheck);
        if (running) {
            handler.postDelayed(keepRunningCheck, 60000);
        } else {
            handler.post(new NightDreamTask(this, (byte) 2));
        }
    }
}
