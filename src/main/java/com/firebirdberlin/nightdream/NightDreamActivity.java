package com.firebirdberlin.nightdream;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.firebirdberlin.nightdream.ui.SidePanel;

import unnamed.AdminPolicyHolder;
import unnamed.ClockFragment;
import unnamed.ClockSettings;
import unnamed.HostActivity;
import unnamed.NightDreamTask;
import unnamed.TorchState;

/**
 * The clock screen. It holds the settings and the clock (ClockFragment), and posts the
 * NightDreamTasks of its life: on resume the torch icon, location updates, the settings refresh
 * and the keep-running check, which repeats every minute and finishes the screen when the rules
 * say stop; the text-to-speech engine once created.
 */
public class NightDreamActivity extends HostActivity {
    // The ambient mode: 0 dark, above 0 lit. While charging in mode 0 the standby setting may
    // stop the clock.
    public static int mode = 2;
    public static Context appContext;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final NightDreamTask keepRunningCheck = new NightDreamTask(this, (byte) 4);
    public ClockSettings settings;
    public ClockFragment clockFragment;
    public SidePanel sidePanel;
    public TorchState torch;
    public AdminPolicyHolder adminPolicy;
    public LocationManager locationManager;
    // LocationUpdater (mode 0) once it joins the build.
    public LocationListener locationListener;
    public TextToSpeech textToSpeech;
    public boolean wirelessCharging = false;
    public long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        settings = new ClockSettings(this);
        torch = new TorchState(this);
        adminPolicy = new AdminPolicyHolder(this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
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
    protected void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
        handler.post(new NightDreamTask(this, (byte) 0));
        handler.post(new NightDreamTask(this, (byte) 1));
        handler.post(new NightDreamTask(this, (byte) 3));
        handler.post(keepRunningCheck);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacksAndMessages(null);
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
