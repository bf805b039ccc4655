package unnamed;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.firebirdberlin.nightdream.NightDreamActivity;
import com.firebirdberlin.nightdream.R;
import com.firebirdberlin.nightdream.services.AlarmHandlerService;
import com.firebirdberlin.nightdream.ui.BottomPanelLayout;
import com.firebirdberlin.nightdream.ui.ClockLayout;
import com.firebirdberlin.nightdream.ui.ClockLayoutContainer;
import com.firebirdberlin.nightdream.ui.NotificationPreviewLayout;
import com.firebirdberlin.nightdream.ui.SidePanel;
import com.firebirdberlin.openweathermapapi.models.WeatherEntry;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * The clock screen: the clock in its container over the background, the top strip with the
 * brightness bar and the menu, the bottom panel, the hint and the two side panels. Touches go to a
 * GestureDetector (ClockGestureListener) and a ScaleGestureDetector (ScaleListener); the timers are
 * ScreenRefreshTasks on handler.
 */
public final class ClockFragment extends Fragment implements View.OnTouchListener {
    // Loads the slideshow images off the main thread.
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ScreenRefreshTask layoutClockRunnable = new ScreenRefreshTask(this, (byte) 0);
    public final ScreenRefreshTask blinkRunnable = new ScreenRefreshTask(this, (byte) 1);
    public final ScreenRefreshTask refreshTask = new ScreenRefreshTask(this, (byte) 2);
    public final ScreenRefreshTask hideHintRunnable = new ScreenRefreshTask(this, (byte) 3);
    public final ScreenRefreshTask updateTask = new ScreenRefreshTask(this, (byte) 4);
    public final ScreenRefreshTask animationRunnable = new ScreenRefreshTask(this, (byte) 5);
    public final ScreenRefreshTask moveClockRunnable = new ScreenRefreshTask(this, (byte) 6);
    public final ScreenRefreshTask hideControlsRunnable = new ScreenRefreshTask(this, (byte) 7);
    public final ScreenRefreshTask loadBackgroundRunnable = new ScreenRefreshTask(this, (byte) 8);
    public final long moveDuration = 5000;
    // a changed or deleted alarm updates the alarm widget
    public final Consumer<Object> alarmObserver = event -> {
        if (event instanceof AlarmUpdated || event instanceof AlarmDeleted || event instanceof AlarmRunningState) {
            updateAlarm();
        }
    };
    // the titles of the news feed run along the bottom panel
    public final Consumer<Object> titlesObserver = titles -> showNews((List) titles);
    // a weather download shows on the clock as soon as it is stored
    public final SharedPreferences.OnSharedPreferenceChangeListener weatherListener = (preferences, key) -> {
        if ("weatherEntry".equals(key)) {
            WeatherEntry entry = this.settings.getWeatherEntry();
            this.clockLayout.updateWeather(entry, true);
            setWeather(entry);
        }
    };

    public NightDreamActivity activity;
    public Context context;
    public Window window;
    public ClockSettings settings;
    public AlarmController alarmController;
    // Locks the device 20 s after the last tap, when the lock setting allows it.
    public NightDreamTask screenOffTask;

    public View container;
    public ClockLayoutContainer layoutContainer;
    public ClockLayout clockLayout;
    public ImageView backgroundContainer;
    public View anchorView;
    public View overlay;
    public View dragTarget;
    public View menuView;
    public View hintView;
    public View primaryControls;
    public View secondaryControls;
    public LinearLayout optionalView;
    public BottomPanelLayout bottomPanel;
    public AlarmWidgetHolder alarmWidget;
    public SidePanel leftPanel;
    public SidePanel rightPanel;
    public NotificationPreviewLayout notificationPreview;
    public TextView newsView;
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;

    public boolean initialized = false;
    public boolean blinkState = false;
    public boolean controlsVisible = true;
    // while set, the side panels stay as they are (ActionClickListener 8)
    public boolean locked = false;
    public boolean dragging = false;
    public float touchOffsetX;
    public float touchOffsetY;
    // 0: the top strip sets the brightness; 1: the system sets it and the strip sets the dimming.
    public int sideMode = 0;
    // 0 while no side panel is open; the menu fades with the controls only then.
    public int viewMode = 0;
    public volatile Bitmap nextBackground;
    public int backgroundIndex = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = (NightDreamActivity) context;
        this.window = this.activity.getWindow();
        this.settings = this.activity.settings;
        this.alarmController = new AlarmController(context);
        this.screenOffTask = new NightDreamTask(this.activity, (byte) 5);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clock, parent, false);
        container = view;
        backgroundContainer = view.findViewById(R.id.clock_background);
        layoutContainer = view.findViewById(R.id.clock_container);
        clockLayout = layoutContainer.clockView;
        anchorView = view.findViewById(R.id.clock_top_strip_edge);
        secondaryControls = view.findViewById(R.id.clock_top_bar);
        overlay = view.findViewById(R.id.clock_brightness_strip);
        dragTarget = view.findViewById(R.id.clock_brightness_indicator);
        menuView = view.findViewById(R.id.clock_menu);
        hintView = view.findViewById(R.id.clock_hint);
        primaryControls = view.findViewById(R.id.clock_bottom_controls);
        optionalView = view.findViewById(R.id.clock_notification_bar);
        bottomPanel = view.findViewById(R.id.clock_bottom_panel);
        alarmWidget = new AlarmWidgetHolder(bottomPanel.alarmClock);
        leftPanel = view.findViewById(R.id.clock_side_panel_left);
        rightPanel = view.findViewById(R.id.clock_side_panel_right);
        activity.sidePanel = leftPanel;
        ((ViewGroup) view.findViewById(R.id.side_panel_radio)).addView(new RadioButtonsPanel(activity));
        notificationPreview = view.findViewById(R.id.clock_notification_preview);
        menuView.setOnClickListener(new ActionClickListener(this, (byte) 8));
        bottomPanel.alarmClock.setOnClickListener(activity::openAlarms);
        for (View weather : clockLayout.weatherLayouts) {
            weather.setOnClickListener(activity::openWeather);
        }

        gestureDetector = new GestureDetector(context, new ClockGestureListener(this));
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        view.setOnTouchListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        BusHolder.bus.subscribers.add(alarmObserver);
        updateAlarm();
        RssHolder.titles.observers.add(titlesObserver);
        loadNews();
        settings.preferences.registerOnSharedPreferenceChangeListener(weatherListener);
    }

    @Override
    public void onPause() {
        BusHolder.bus.subscribers.remove(alarmObserver);
        RssHolder.titles.removeObserver(titlesObserver);
        settings.preferences.unregisterOnSharedPreferenceChangeListener(weatherListener);
        cancelTimers();
        handler.removeCallbacksAndMessages(null);
        clockLayout.removeCallbacks(layoutClockRunnable);
        backgroundContainer.removeCallbacks(loadBackgroundRunnable);
        super.onPause();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // After a long press on the clock (ClockGestureListener.onLongPress) the clock follows the
        // finger until it is lifted.
        if (dragging) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    clockLayout.setX(event.getRawX() - touchOffsetX);
                    clockLayout.setY(event.getRawY() - touchOffsetY);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    clockLayout.setupBackground(null);
                    keepClockInside();
                    break;
            }
        }
        return true;
    }

    /**
     * Passes the alarm state to the widget and its view: ringing, else the next alarm in the store.
     * The view gets it first, as any state but a ringing one clears the view's alarm; the panel
     * then shows the alarm the widget got.
     */
    public void updateAlarm() {
        Object state = new AlarmRunningState();
        if (!AlarmHandlerService.isRunning()) {
            TypedHolder store = new TypedHolder(context, (byte) 22);
            store.ensureWritableDb();
            state = new NextAlarmState(store.findNextAlarm());
            store.close();
        }
        handler.post(new TaskRunnable(alarmWidget.alarmClock, state, (byte) 3));
        handler.post(new TaskRunnable(alarmWidget, state, (byte) 1));
        handler.post(this::refreshViews);
        handler.post(blinkRunnable);
    }

    /** Loads the news feed of the setting "rssURL", if one is set. */
    public void loadNews() {
        String address = settings.preferences.getString("rssURL", "");
        if (address.isEmpty()) {
            return;
        }
        RssFeed feed = new RssFeed(address);
        WorkManager manager = WorkManager.getInstance(context);
        manager.getWorkInfoLiveData(feed.id).observers.add(new RssListener(context.getApplicationContext(), feed));
        manager.enqueue(feed);
    }

    /** The titles run along the bottom panel, in the alarm's place. */
    public void showNews(List titles) {
        if (newsView == null) {
            newsView = new TextView(context);
            newsView.setSingleLine(true);
            newsView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            newsView.setMarqueeRepeatLimit(-1);
            newsView.setSelected(true);
            newsView.setTextColor(getPrimaryColor());
            bottomPanel.addView(newsView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            bottomPanel.activePanel = newsView;
        }
        newsView.setText(TextUtils.join("  \u2022  ", titles));
        bottomPanel.update();
    }

    public static void animateAlpha(View view, float alpha, long duration) {
        view.animate().cancel();
        if (duration <= 0) {
            view.setAlpha(alpha);
        } else {
            view.animate().alpha(alpha).setDuration(duration);
        }
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /** Removes task from the handler and from the views' queue. */
    public void cancel(Runnable task) {
        handler.removeCallbacks(task);
        clockLayout.removeCallbacks(task);
    }

    public void removeCallbacks(Runnable task) {
        handler.removeCallbacks(task);
    }

    /** Runs task once after delay, replacing a pending run. */
    public void schedule(Runnable task, long delay) {
        cancel(task);
        handler.postDelayed(task, delay);
    }

    public void cancelTimers() {
        cancel(hideControlsRunnable);
        cancel(animationRunnable);
        cancel(moveClockRunnable);
        cancel(hideHintRunnable);
        cancel(updateTask);
    }

    /**
     * Arms the timers after the settings were applied: the alarm blink, hiding the controls after
     * 20 s, the fade and move of the clock, the slideshow, and on the first run the hint that fades
     * after 5 s.
     */
    public void scheduleUpdates() {
        cancelTimers();
        handler.post(blinkRunnable);
        schedule(hideControlsRunnable, 20000);
        schedule(animationRunnable, ServiceUtils.randomDelay(30000, 10000));
        schedule(moveClockRunnable, ServiceUtils.randomDelay(60000, 20000));
        if (settings.getBackgroundMode() == 4 && loadNextBackground()) {
            backgroundContainer.removeCallbacks(loadBackgroundRunnable);
            backgroundContainer.post(loadBackgroundRunnable);
        }
        if (!initialized) {
            hintView.setAlpha(1.f);
            hintView.setVisibility(View.VISIBLE);
            schedule(updateTask, 5000);
        }
    }

    /** The pinch-zoom scale kept for the orientation. */
    public float getClockSize(Configuration configuration) {
        return settings.getScale(configuration.orientation);
    }

    /** After a change of size or orientation the clock is moved back inside its container. */
    public void applyConfiguration(Configuration configuration) {
        keepClockInside();
    }

    void keepClockInside() {
        float deltaX = (clockLayout.getWidth() - clockLayout.getScaledWidth()) / 2.0f;
        float deltaY = (clockLayout.getHeight() - clockLayout.getScaledHeight()) / 2.0f;
        float xMax = Math.max(0.f, layoutContainer.getWidth() - clockLayout.getScaledWidth());
        float yMax = Math.max(0.f, layoutContainer.getHeight() - clockLayout.getScaledHeight());
        clockLayout.setX(clamp(clockLayout.getX() + deltaX, 0.f, xMax) - deltaX);
        clockLayout.setY(clamp(clockLayout.getY() + deltaY, 0.f, yMax) - deltaY);
    }

    public int getPrimaryColor() {
        return settings.primaryColor();
    }

    /** A shown weather entry is refreshed away once it is too old to describe the weather. */
    public void setWeather(WeatherEntry entry) {
        removeCallbacks(refreshTask);
        if (entry.isValid()) {
            long expiry = entry.timestamp + WeatherEntry.MAX_AGE_MILLIS - System.currentTimeMillis();
            handler.postDelayed(refreshTask, expiry);
        }
    }

    /** Brings the views beside the clock in line with the settings. */
    public void refreshViews() {
        sideMode = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC ? 1 : 0;
        viewMode = leftPanel.isOpen || rightPanel.isOpen ? 1 : 0;
        ((TextView) menuView).setTextColor(getPrimaryColor());
        dragTarget.setBackgroundColor(getPrimaryColor());
        bottomPanel.nextAlarm = alarmWidget.alarmTime;
        bottomPanel.update();
        if (settings.getBackgroundMode() != 4) {
            backgroundContainer.setImageDrawable(null);
        }
        updateScreen();
    }

    /**
     * Sets the window's brightness from the settings. Levels below 0 dim the clock beyond the
     * lowest backlight; with the system's automatic brightness only the dimming applies.
     */
    public void updateScreen() {
        float level = brightnessLevel();
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = sideMode == 0
                ? Math.max(level, 0.01f)
                : WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        window.setAttributes(params);
        layoutContainer.setAlpha(1.f + Math.min(level, 0.f));
    }

    float brightnessLevel() {
        return sideMode == 0 ? settings.storedBrightness : settings.currentBrightness();
    }

    /** Shows the controls and the brightness bar at the current level, and applies the level. */
    public void refreshLayout() {
        controlsVisible = true;
        animateAlpha(primaryControls, 1.f, 0);
        animateAlpha(secondaryControls, 1.f, 0);
        animateAlpha(menuView, 1.f, 0);
        animateAlpha(optionalView, 1.f, 0);
        moveTo(dragTarget, brightnessLevel(), 0);
        updateScreen();
    }

    /** Puts the brightness bar's marker at level (-0.9 to 1.0) along the bar. */
    public void moveTo(View target, float level, int duration) {
        float x = (level + 0.9f) / 1.9f * (overlay.getWidth() - target.getWidth());
        target.animate().x(x).setDuration(duration);
    }

    public boolean hasOptionalView() {
        return optionalView.getChildCount() > 0;
    }

    /**
     * Picks the next image of the slideshow in files/backgroundImages and decodes it into
     * nextBackground; false when there is none.
     */
    boolean loadNextBackground() {
        File[] files = new File(context.getFilesDir(), "backgroundImages").listFiles();
        if (files == null || files.length == 0) {
            return false;
        }
        final File file = files[backgroundIndex++ % files.length];
        executor.execute(() -> nextBackground = BitmapFactory.decodeFile(file.getPath()));
        return true;
    }

    /** Shows the loaded image and loads the next one, shown a minute later. */
    public void showBackground() {
        backgroundContainer.setImageBitmap(nextBackground);
        nextBackground = null;
        if (loadNextBackground()) {
            backgroundContainer.postDelayed(loadBackgroundRunnable, 60000);
        }
    }
}
