/*
 * Runs one of nine clock-screen jobs for a ClockFragment, picked by the mode byte, so several
 * instances act as the fragment's scheduled callbacks. The jobs cover clock sizing, alarm
 * blinking, applying settings, hint hiding, fade and drift animations, control hiding and
 * background loading. The branches read and write shared fragment fields such as initialized,
 * blinkState and controlsVisible. Several branches also reschedule runnables, so every branch must
 * run on the thread that owns the views.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;

import com.firebirdberlin.nightdream.NightDreamActivity;
import com.firebirdberlin.nightdream.R;
import com.firebirdberlin.nightdream.services.AlarmHandlerService;
import com.firebirdberlin.nightdream.ui.BottomPanelLayout;
import com.firebirdberlin.nightdream.ui.ClockLayout;
import com.firebirdberlin.nightdream.ui.WeatherLayout;
import com.firebirdberlin.openweathermapapi.models.WeatherEntry;

import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutorService;

public final class ScreenRefreshTask implements Runnable {
    public final byte mode;
    public final ClockFragment owner;
    public ScreenRefreshTask(ClockFragment owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final void run() {
        byte mode = this.mode;
        ClockFragment owner = this.owner;
        switch (mode) {
            // A pending layoutClockRunnable is removed first, so it does not run again over this
            // layout, and the clock stays hidden while it is resized.
            case 0 -> {
                ExecutorService executor = ClockFragment.executor;
                owner.cancel(owner.layoutClockRunnable);

                ClockLayout clockLayout = owner.clockLayout;
                clockLayout.setVisibility(View.INVISIBLE);
                NightDreamActivity activity = owner.activity;
                Configuration configuration = activity.getResources().getConfiguration();
                clockLayout.updateLayout(owner.container.getWidth(), -1, configuration, false);

                // The target size is applied once with false to settle the layout, and again with
                // true after the view is shown.
                float screenHeight = owner.getClockSize(configuration);
                clockLayout.setClockSize(screenHeight, false);
                owner.applyConfiguration(configuration);

                // On the first run only, the size drops to 0.1 before the view becomes visible, so
                // the final call starts from that small size. Setting initialized makes later runs
                // skip this step.
                if (!owner.initialized) {
                    clockLayout.setClockSize(0.1f, false);
                }
                clockLayout.setVisibility(View.VISIBLE);
                clockLayout.setClockSize(screenHeight, true);
                ServiceUtils.applyWindowSettings(owner.activity.getWindow());
                owner.initialized = true;
            }
            // While the alarm service runs, the controls' alpha alternates between 1 and 0.5 and
            // blinkRunnable is reposted every 1000 ms. Removing it first keeps at most one copy
            // pending. When no alarm runs, blinkState resets to false and the chain stops.
            case 1 -> {
                owner.handler.removeCallbacks(owner.blinkRunnable);
                if (AlarmHandlerService.isRunning()) {
                    owner.blinkState = !owner.blinkState;
                    float alpha = owner.blinkState ? 1.f : 0.5f;
                    ClockFragment.animateAlpha(owner.primaryControls, alpha, 0);
                    ClockFragment.animateAlpha(owner.secondaryControls, alpha, 0);
                    owner.handler.postDelayed(owner.blinkRunnable, 1000);
                } else {
                    owner.blinkState = false;
                }
            }
            case 2 -> {
                NightDreamActivity activity = owner.activity;
                ClockLayout clockLayout = owner.clockLayout;

                ClockSettings settings = owner.settings;
                int layout = settings.clockLayout;
                SharedPreferences prefs = settings.preferences;
                // The resolved layout id drives every per-layout color, seconds mode and
                // preference key below.
                layout = settings.resolveClockLayout(layout, false);

                clockLayout.setLayout(layout);
                clockLayout.setPrimaryColor(owner.getPrimaryColor());
                clockLayout.setColorHours(settings.getColorHours(layout));
                clockLayout.setColorMinutes(settings.getColorMinutes(layout));
                clockLayout.setColorSeconds(settings.getColorSeconds(layout));
                clockLayout.setBackgroundTransparency(settings.backgroundTransparency);
                clockLayout.setTypeface(settings.getTypeface());
                clockLayout.setDateFormat(settings.dateFormat);

                // A seconds mode above 0 extends the pattern, so "HH:mm" becomes "HH:mm:ss", and
                // mode 1 also marks the seconds as small. The 24-hour flag comes from the
                // unmodified timeFormat starting with "H".
                String format = settings.timeFormat;
                if (settings.getSecondsMode(layout) > 0) {
                    format = format.replace(":mm", ":mm:ss");
                }
                clockLayout.smallSeconds = settings.getSecondsMode(layout) == 1;
                clockLayout.setTimeFormat(format, settings.timeFormat.startsWith("H"));

                clockLayout.setDateLineOptions(settings.dateLineStyle, settings.dateLineVisible, settings.dateLineHighlighted);
                clockLayout.setInfoLineOptions(settings.infoLineStyle, settings.infoLineVisible, settings.infoLineHighlighted);
                clockLayout.setWeatherLocation(false);
                clockLayout.setWeatherIconMode(settings.weatherIconMode);

                clockLayout.setShowDivider(
                        prefs.getBoolean(ClockSettings.layoutKey(layout, "showDivider"), false)
                );
                clockLayout.setMirrorText(owner.settings.mirrorText);
                clockLayout.setTextStyle(owner.settings.textStyle);
                clockLayout.showCalendarEvents = prefs.getBoolean(
                        ClockSettings.layoutKey(layout, "showCalendarEvents"),
                        false
                );
                clockLayout.setShowWeather(owner.settings.showWeather());
                clockLayout.setWeatherIconSizeFactor(
                        prefs.getInt(ClockSettings.layoutKey(layout, "weatherIconSizeFactor"), 4)
                );
                // The weather details view is shown only when weather is on and details are
                // requested; otherwise it is set to GONE.
                boolean showDivider = false;
                if (settings.showWeather() && settings.showWeatherDetails) {
                    showDivider = true;
                }
                if (clockLayout.weatherDetailsView != null) {
                    clockLayout.weatherDetailsView.setVisibility(showDivider ? View.VISIBLE : View.GONE);
                }

                clockLayout.setCompactMode(ClockSettings.useCompactMode(activity));

                Configuration config = activity.getResources().getConfiguration();
                WeatherEntry weatherEntry = owner.settings.getWeatherEntry();
                clockLayout.updateWeather(weatherEntry, false);
                clockLayout.updateLayout(owner.container.getWidth(), -1, config, false);

                owner.setWeather(weatherEntry);
                owner.applyConfiguration(config);
                owner.refreshViews();

                // When weather is on but the stored entry is not valid, every non-null weather
                // layout is cleared.
                if (owner.settings.showWeather() && !owner.settings.getWeatherEntry().isValid()) {
                    for (WeatherLayout wl : clockLayout.weatherLayouts) {
                        if (wl != null) {
                            wl.clear();
                        }
                    }
                }

                // The list request is broadcast only when the resource flag is true and the
                // private preference "showNotification" is true, which is its default when unset.
                boolean useNotificationListenerService = activity.getResources().getBoolean(R.bool.use_NotificationListenerService);
                SharedPreferences mysharedpreferences = activity.getSharedPreferences("NightDream preferences", Context.MODE_PRIVATE);
                if (mysharedpreferences != null) {
                    useNotificationListenerService = useNotificationListenerService && mysharedpreferences.getBoolean("showNotification", true);
                }
                if (useNotificationListenerService) {
                    Intent intent = new Intent("com.firebirdberlin.nightdream.NOTIFICATION_LISTENER");
                    intent.putExtra("command", "list");
                    activity.sendBroadcast(intent);
                }

                owner.controlsVisible = true;
                owner.hintView.setVisibility(View.INVISIBLE);
                owner.scheduleUpdates();

                // Until the first sizing run has set initialized, layoutClockRunnable is posted on
                // the clock view 500 ms later.
                if (!owner.initialized) {
                    owner.clockLayout.postDelayed(owner.layoutClockRunnable, 500);
                }

            }
            case 3 -> owner.hintView.setVisibility(View.INVISIBLE);
            case 4 -> {
                ClockFragment.animateAlpha(owner.hintView, 0.f, 2000);
                // The 2010 ms delay makes hideHintRunnable run 10 ms after the 2000 ms fade ends.
                owner.schedule(owner.hideHintRunnable, 2010);
            }
            case 5 -> {
                // Only animation mode 3 fades the container out over 2000 ms, and other modes do
                // nothing here.
                if (owner.settings.animationMode == 3) {
                    AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
                    fadeOut.setDuration(2000);
                    fadeOut.setFillAfter(true);
                    AnimationSet animation = new AnimationSet(true);
                    animation.addAnimation(fadeOut);
                    animation.setAnimationListener(new AnimationEndListener(this, (byte) 2));
                    owner.container.startAnimation(animation);
                    long pause = ServiceUtils.randomDelay(30000, 10000);
                    // For a pause of 30000 ms, the next animationRunnable is scheduled 28000 ms
                    // from now, because the 2000 ms fade is subtracted.
                    long delay = pause - 2000;
                    owner.schedule(owner.animationRunnable, delay);
                }
            }
            // Cancels any pending moveClockRunnable, reapplies window settings and orientation,
            // and updates the screen. It may then drift the clock, and it always reschedules
            // itself after randomDelay(60000, 20000).
            case 6 -> {
                ExecutorService executor = ClockFragment.executor;
                ClockLayout cv = owner.clockLayout;
                owner.cancel(owner.moveClockRunnable);
                ServiceUtils.applyWindowSettings(owner.window);
                ClockSettings settings = owner.settings;
                int orientation = settings.screenOrientation;
                // A value of -1 selects SCREEN_ORIENTATION_FULL_SENSOR, and any other value is
                // passed to the activity unchanged.
                if (orientation == -1) {
                    owner.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                } else {
                    owner.activity.setRequestedOrientation(orientation);
                }
                owner.updateScreen();

                if (owner.hasOptionalView()) {
                    ClockFragment.animateAlpha(owner.optionalView, 0.0f, 2000);
                }
                View screen = owner.container;
                if (settings.animationMode == 2) {
                    int width = screen.getWidth();
                    int height = screen.getHeight();
                    float scaledWidth = cv.getScaledWidth();
                    float scaledHeight = cv.getScaledHeight();
                    // xMax and yMax are the room left beside the scaled clock; for example, a 1080
                    // px container with a 600 px scaled width gives xMax 480.
                    int xMax = (int) (width - scaledWidth);
                    int yMax = (int) (height - scaledHeight);
                    Random random = new Random();
                    // The deltas are the gaps between the view bounds and its scaled content, and
                    // they convert between the view's x and y and the visible clock's corner.
                    float deltaX = (cv.getWidth() - scaledWidth) / 2.0f;
                    float deltaY = (cv.getHeight() - scaledHeight) / 2.0f;

                    int xRandom;
                    int yRandom;
                    if (ServiceUtils.useFullRangeMovement(owner.activity)) {
                        // Any position in [0, xMax) may be chosen, and since nextInt needs a
                        // positive bound, no room gives 0.
                        xRandom = (xMax > 0) ? random.nextInt(xMax) : 0;
                        yRandom = (yMax > 0) ? random.nextInt(yMax) : 0;
                    } else {
                        // The clock jitters up to 30 dp each way and is clamped to the container.
                        // For example, with deltaX 100, getX 50 and a jitter of +20, the visible
                        // edge moves from 150 to 170; subtracting deltaX then gives view x 70.
                        int offset = ServiceUtils.dpToPx(owner.activity, 30);
                        float x = cv.getX() + deltaX;
                        float y = cv.getY() + deltaY;
                        xRandom = (int) ClockFragment.clamp(
                                x + (random.nextInt(2 * offset + 1) - offset),
                                0.0F,
                                xMax
                        );
                        yRandom = (int) ClockFragment.clamp(
                                y + (random.nextInt(2 * offset + 1) - offset),
                                0.0F,
                                yMax
                        );
                    }
                    int x = xRandom - (int) deltaX;
                    int y = yRandom - (int) deltaY;
                    cv.animate()
                            .setDuration(owner.moveDuration)
                            .x(x)
                            .y(y);
                }
                if (settings.showWeather() && !settings.getWeatherEntry().isValid()) {
                    for (WeatherLayout wl : cv.weatherLayouts) {
                        if (wl != null) {
                            wl.clear();
                        }
                    }
                }
                long delay = ServiceUtils.randomDelay(60000, 20000);
                owner.schedule(this, delay);
            }
            case 7 -> {
                // Controls are hidden only if the widget is unlocked, not touched, moved or
                // expanded, and no alarm runs. Otherwise hideControlsRunnable retries in 20000 ms.
                AlarmWidgetHolder widget = owner.alarmWidget;
                boolean ready = !widget.locked;
                AlarmClockView clock = widget.alarmClock;
                ready = ready && !clock.touching;
                ready = ready && !clock.moving;
                ready = ready && !clock.expanded;
                ready = ready && !AlarmHandlerService.isRunning();

                if (ready) {
                    // hide the controls
                    owner.controlsVisible = false;
                    if (owner.hasOptionalView()) {
                        ClockFragment.animateAlpha(owner.optionalView, 0.0f, 2000);
                    }
                    ClockFragment.animateAlpha(owner.primaryControls, 0.0f, 2000);
                    ClockFragment.animateAlpha(owner.secondaryControls, 0.0f, 2000);

                    BottomPanelLayout panel = owner.bottomPanel;
                    UpdateTask task = panel.updateTask;
                    Handler handler = panel.handler;
                    // The panel update waits one hour (3600000 ms) when a panel is active or a
                    // shown alarm is due within the hour, including one already past. An alarm 30
                    // minutes ahead gives 1800000, which is within the limit; otherwise the update
                    // is posted at once.
                    if (panel.activePanel != null) {
                        handler.postDelayed(task, 3600000);
                    } else {
                        Objects.toString(panel.nextAlarm);
                        AlarmTime nextAlarm = panel.nextAlarm;
                        if (nextAlarm != null && panel.showAlarm && nextAlarm.getCalendar().getTimeInMillis() - System.currentTimeMillis() <= 3600000) {
                            handler.postDelayed(task, 3600000);
                        } else {
                            handler.post(task);
                        }
                    }

                    if (owner.viewMode == 0) {
                        ClockFragment.animateAlpha(owner.menuView, 0, 2000);
                    }
                    return;
                }
                owner.handler.postDelayed(owner.hideControlsRunnable, 20000);
            }
            // When the background mode is 4 and no nextBackground is prepared,
            // loadBackgroundRunnable is posted 500 ms later; otherwise the prepared background is
            // shown at once.
            default -> {
                if (owner.settings.getBackgroundMode() == 4) {
                    if (owner.nextBackground == null) {
                        owner.backgroundContainer.postDelayed(owner.loadBackgroundRunnable, 500);
                    } else {
                        owner.showBackground();
                    }
                }
            }
        }
    }
}
