package com.firebirdberlin.nightdream;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcelable;
import android.speech.tts.TextToSpeech;
import android.view.View;

import java.util.ArrayList;

import com.firebirdberlin.nightdream.ui.SidePanel;

import unnamed.AdminPolicyHolder;
import unnamed.ClockFragment;
import unnamed.ClockSettings;
import unnamed.DelayedAction;
import unnamed.LifecycleActivity;
import unnamed.LocationUpdater;
import unnamed.MediaControlBindingImpl;
import unnamed.MediaControlCallback;
import unnamed.MediaControlNotification;
import unnamed.NightDreamTask;
import unnamed.ProximityListener;
import unnamed.ProximityState;
import unnamed.TorchState;
import unnamed.ViewClickDispatcher;

/**
 * The clock screen. It holds the settings and the clock (ClockFragment), and posts the
 * NightDreamTasks of its life: on resume the torch icon, location updates, the settings refresh
 * and the keep-running check, which repeats every minute and finishes the screen when the rules
 * say stop; the text-to-speech engine once created. While it runs, the posture probe
 * (ProximityListener) reads its sensors, and the notification listener's answers show the apps
 * with notifications and the playing media (MediaControlNotification).
 */
public class NightDreamActivity extends LifecycleActivity {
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
    public MediaControlNotification mediaControl;
    public SensorManager sensorManager;
    public ProximityListener proximityListener;
    public HandlerThread sensorThread;

    // the answers of MNotificationListener to the clock's "list" broadcast
    public final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getStringExtra("action");
            if ("added_media".equals(action)) {
                showMedia(intent);
            } else if ("scan".equals(action)) {
                clockFragment.notificationPreview.setApps(intent.getParcelableArrayListExtra("notificationApps"));
            }
        }
    };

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
        IntentFilter filter = new IntentFilter("com.firebirdberlin.nightdream.NOTIFICATION_LISTENER");
        filter.addAction("com.firebirdberlin.nightdream.NOTIFICATION_APPS_LISTENER");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(notificationReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(notificationReceiver, filter);
        }
        startPostureProbe();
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
        unregisterReceiver(notificationReceiver);
        sensorManager.unregisterListener(proximityListener);
        sensorThread.quitSafely();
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

    /** Reads the proximity and gravity sensors on their own thread until both are known. */
    void startPostureProbe() {
        ProximityState.nearKnown = false;
        ProximityState.flatKnown = false;
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorThread = new HandlerThread("posture");
        sensorThread.start();
        proximityListener = new ProximityListener(System.currentTimeMillis(), sensorManager, sensorThread);
        Handler sensorHandler = new Handler(sensorThread.getLooper());
        for (int type : new int[]{Sensor.TYPE_PROXIMITY, Sensor.TYPE_GRAVITY}) {
            Sensor sensor = sensorManager.getDefaultSensor(type);
            if (sensor != null) {
                sensorManager.registerListener(proximityListener, sensor, SensorManager.SENSOR_DELAY_NORMAL, sensorHandler);
            }
        }
    }

    /**
     * Shows the media notification of another app: its texts and actions at once, then what its
     * media session says. A tap opens the app (ViewClickDispatcher 5), an action button sends its
     * action (ViewClickDispatcher 6).
     */
    public void showMedia(Intent intent) {
        if (mediaControl == null) {
            mediaControl = new MediaControlNotification(this, findViewById(R.id.clock_media_control));
        }
        MediaControlBindingImpl binding = (MediaControlBindingImpl) mediaControl.binding;
        binding.root.setOnClickListener(new ViewClickDispatcher(intent, (byte) 5));
        ArrayList<Notification.Action> actions = new ArrayList<>();
        ArrayList<Drawable> icons = new ArrayList<>();
        Parcelable[] parcelables = intent.getParcelableArrayExtra("actions");
        if (parcelables != null) {
            for (Parcelable parcelable : parcelables) {
                Notification.Action action = (Notification.Action) parcelable;
                actions.add(action);
                icons.add(action.getIcon() != null ? action.getIcon().loadDrawable(this) : getDrawable(android.R.drawable.ic_media_play));
            }
        }
        binding.notificationActions = actions;
        mediaControl.actionDrawables.setValue(icons);
        mediaControl.subtitle.setValue(intent.getStringExtra("applicationName"));
        mediaControl.titleText.setValue(intent.getStringExtra("title"));
        mediaControl.artistText.setValue(intent.getStringExtra("text"));
        try {
            mediaControl.iconTint.setValue(getPackageManager().getApplicationIcon(intent.getStringExtra("packageName")));
        } catch (Exception e) {
            mediaControl.iconTint.setValue(getPackageManager().getDefaultActivityIcon());
        }
        MediaSession.Token token = intent.getParcelableExtra("mediaSession");
        if (token != null) {
            if (mediaControl.mediaController != null) {
                mediaControl.mediaController.unregisterCallback(mediaControl.callback);
            }
            mediaControl.mediaController = new MediaController(this, token);
            mediaControl.callback = new MediaControlCallback(mediaControl, this);
            mediaControl.mediaController.registerCallback(mediaControl.callback);
            mediaControl.updateMetadata(this, mediaControl.mediaController.getMetadata());
            mediaControl.playbackState.setValue(mediaControl.mediaController.getPlaybackState());
        }
        mediaControl.tintColor = clockFragment.getPrimaryColor();
        mediaControl.applyTint();
    }

    public void openAlarms(View view) {
        startActivity(new Intent(this, SetAlarmClockActivity.class));
    }

    public void openWeather(View view) {
        startActivity(new Intent(this, WeatherForecastActivity.class));
    }

    public void openSettings(View view) {
        startActivity(new Intent(this, PreferencesActivity.class));
    }

    public void openSmartHome(View view) {
        startActivity(new Intent(this, SmartHomeActivity.class));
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
