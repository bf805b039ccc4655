/*
 * A Runnable that carries a target, an argument and a one-byte kind; run() casts both objects
 * according to the kind and performs one job. The jobs include refreshing air-quality and alarm
 * views, tracking audio routing, loading smart-home devices, showing billing dialogs, rendering a
 * widget bitmap, settling playback state, exporting settings and fetching weather. Several kinds
 * hand work across threads by posting a new TaskRunnable with another kind (1 to 2, 8 to 9, 10 to
 * 11), so the first step runs on whatever thread runs this task and the follow-up runs on the
 * receiving handler or view. Callers must pair each kind with target and argument of the types its
 * case casts to, or run() throws ClassCastException. Any kind outside 0 to 28 takes the weather
 * branch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.firebirdberlin.nightdream.R;
import com.firebirdberlin.nightdream.SmartHomeActivity;
import com.firebirdberlin.nightdream.WeatherForecastActivity;
import com.firebirdberlin.nightdream.services.AlarmHandlerService;
import com.firebirdberlin.openweathermapapi.MetNoApi;
import com.firebirdberlin.openweathermapapi.models.City;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * The three final fields are set once in the constructor; run() only reads them.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Chooses the branch in run() and so fixes how target and argument are cast.
     */
    public final byte kind;
    /**
     * Object the branch acts on, such as a view, loader, exporter or list; its type depends on
     * kind.
     */
    public final Object target;
    /**
     * Input for the branch, such as a sample, device list, Uri or JSON string. Kinds 0, 2 and 11
     * accept null here, and kind 1 accepts any object.
     */
    public final Object argument;

    public TaskRunnable(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Dispatches on kind. Every case ends in its own return, so no case falls through to the next.
     */
    @Override
    public final void run() {
        byte kind = this.kind;
        // Stays null unless kind 1 finds a NextAlarmState. Kind 1 passes it on, null included, to
        // the clock view.
        AlarmTime alarmTime = null;
        switch (kind) {
            // Air-quality card. It touches the activity's views, so it has to run on the UI
            // thread. A missing todayView or container ends the task with nothing changed.
            case 0:
                ActivityHolder activityHolder = (ActivityHolder) this.target;
                Sample sample = (Sample) this.argument;
                HostActivity hostActivity = activityHolder.activity;
                Objects.toString(sample);
                View todayView = hostActivity.findViewById(R.id.todayView);
                if (todayView == null) {
                    return;
                }
                FrameLayout frameLayout = (FrameLayout) todayView.findViewById(R.id.airQualityContainer);
                if (frameLayout == null) {
                    return;
                }
                // Old content is removed first, so a null sample or one without a range ends with
                // an empty container that is then hidden below.
                frameLayout.removeAllViews();
                if (sample != null) {
                    String unit = sample.unit;
                    // Only samples with a range get the summary layout; every other sample drops
                    // through to the GONE step.
                    if (sample.hasRange()) {
                        // Inflated with attachToRoot false so layout params come from the
                        // container, and the view is added explicitly once it is filled in.
                        View summaryView = LayoutInflater.from(hostActivity).inflate(R.layout.layout_air_quality_summary, frameLayout, false);
                        TextView stationText = (TextView) summaryView.findViewById(R.id.airQualityStationText);
                        TextView lqiBadge = (TextView) summaryView.findViewById(R.id.airQualityLqiBadge);
                        TextView pm25Text = (TextView) summaryView.findViewById(R.id.airQualityPm25);
                        TextView pm10Text = (TextView) summaryView.findViewById(R.id.airQualityPm10);
                        TextView no2Text = (TextView) summaryView.findViewById(R.id.airQualityNo2);
                        TextView o3Text = (TextView) summaryView.findViewById(R.id.airQualityO3);
                        View infoButton = summaryView.findViewById(R.id.airQualityInfoButton);
                        // Each child lookup is null-checked, so a layout lacking any of these ids
                        // still fills in the rest.
                        if (stationText != null) {
                            // sample.value is formatted with one decimal in the default locale.
                            // For example, 3.46 becomes "3.5 km", or "3,5 km" under a decimal
                            // comma, giving "label (3.5 km)".
                            String format = String.format(Locale.getDefault(), "%.1f km", Double.valueOf(sample.value));
                            StringBuilder sb = new StringBuilder();
                            sb.append(sample.label);
                            sb.append(" (");
                            sb.append(format);
                            sb.append(")");
                            String text = sb.toString();
                            // The time suffix is added only for a non-empty unit; a unit shorter
                            // than 16 characters is appended whole.
                            if (!StringUtil.isEmpty(unit)) {
                                // keep only the HH:mm part of a full timestamp
                                String timeText = unit.length() >= 16 ? unit.substring(11, 16) : unit;
                                StringBuilder sb2 = new StringBuilder(text);
                                sb2.append(" • ");
                                sb2.append(timeText);
                                sb2.append(" Uhr");
                                text = sb2.toString();
                            }
                            stationText.setText(text);
                        }
                        if (lqiBadge != null) {
                            // Levels 0 to 4 select the five LQI texts in order, each with its own
                            // badge colour. Any other level, negative ones included, gets the
                            // unknown text and its own colour.
                            int level = sample.level;
                            int badgeColor;
                            int badgeText;
                            if (level == 0) {
                                badgeColor = -16731920;
                                badgeText = R.string.air_quality_lqi_1;
                            } else if (level == 1) {
                                badgeColor = -11686070;
                                badgeText = R.string.air_quality_lqi_2;
                            } else if (level == 2) {
                                badgeColor = -932849;
                                badgeText = R.string.air_quality_lqi_3;
                            } else if (level == 3) {
                                badgeColor = -1671646;
                                badgeText = R.string.air_quality_lqi_4;
                            } else if (level != 4) {
                                badgeColor = -7829368;
                                badgeText = R.string.air_quality_lqi_unknown;
                            } else {
                                badgeColor = -1618884;
                                badgeText = R.string.air_quality_lqi_5;
                            }
                            // The background is mutated before tinting so the colour change stays
                            // on this badge rather than on the drawable shared through resources.
                            // The cast requires that background to be a GradientDrawable.
                            lqiBadge.setText(badgeText);
                            ((GradientDrawable) lqiBadge.getBackground().mutate()).setColor(badgeColor);
                        }
                        if (pm25Text != null) {
                            pm25Text.setText(Sample.formatValue(sample.maxValue));
                        }
                        if (pm10Text != null) {
                            pm10Text.setText(Sample.formatValue(sample.minValue));
                        }
                        if (no2Text != null) {
                            no2Text.setText(Sample.formatValue(sample.peakValue));
                        }
                        if (o3Text != null) {
                            o3Text.setText(Sample.formatValue(sample.avgValue));
                        }
                        if (infoButton != null) {
                            infoButton.setOnClickListener(new ActionClickListener(hostActivity, (byte) 9));
                        }
                        // The container is made visible only after the filled view is attached.
                        frameLayout.addView(summaryView);
                        frameLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                // Reached for a null sample or one without a range.
                frameLayout.setVisibility(View.GONE);
                return;
            // Stores the next alarm on the holder, or null when the argument is not a
            // NextAlarmState. If a clock view exists, the alarm is set there too and kind 2 is
            // posted to the view so the redraw happens on its thread.
            case 1:
                AlarmWidgetHolder alarmWidgetHolder = (AlarmWidgetHolder) this.target;
                Object alarmState = this.argument;
                if (alarmState instanceof NextAlarmState) {
                    alarmTime = ((NextAlarmState) alarmState).alarm;
                    alarmWidgetHolder.alarmTime = alarmTime;
                } else {
                    alarmWidgetHolder.alarmTime = null;
                }
                AlarmClockView alarmClockView = alarmWidgetHolder.alarmClock;
                if (alarmClockView != null) {
                    alarmClockView.nextAlarm = alarmTime;
                    alarmClockView.post(new TaskRunnable(alarmClockView, alarmTime, (byte) 2));
                    return;
                }
                return;
            // Redraw after a new next alarm: refresh the view's state, invalidate it for a new
            // draw and request a layout pass. A null alarm still redraws.
            case 2:
                AlarmClockView alarmClockView2 = (AlarmClockView) this.target;
                AlarmTime alarmTime2 = (AlarmTime) this.argument;
                alarmClockView2.refresh();
                alarmClockView2.invalidate();
                if (alarmTime2 != null) {
                    String.format("next Alarm %02d:%02d", Integer.valueOf(alarmTime2.hour), Integer.valueOf(alarmTime2.minute));
                }
                alarmClockView2.requestLayout();
                return;
            // Cancels any queued blink and resets touch and drag state before deciding whether to
            // restart the blink, so at most one blink callback is queued afterwards.
            case 3:
                AlarmClockView alarmClockView3 = (AlarmClockView) this.target;
                Object runningState = this.argument;
                Handler handler = alarmClockView3.handler;
                DelayedAction delayedAction = alarmClockView3.blinkRunnable;
                handler.removeCallbacks(delayedAction);
                alarmClockView3.touching = false;
                alarmClockView3.moving = false;
                alarmClockView3.dragOffset = -1.0f;
                // With an AlarmRunningState, the blink restarts after 1000 ms, but only while the
                // view is not paused and AlarmHandlerService reports running. With any other
                // state, the stored next alarm is cleared before the redraw.
                if (runningState instanceof AlarmRunningState) {
                    if (!alarmClockView3.paused) {
                        handler.removeCallbacks(delayedAction);
                        if (AlarmHandlerService.isRunning()) {
                            handler.postDelayed(delayedAction, 1000L);
                        }
                    }
                } else {
                    alarmClockView3.nextAlarm = null;
                }
                alarmClockView3.refresh();
                alarmClockView3.invalidate();
                alarmClockView3.requestLayout();
                return;
            // Runs the wrapped runnable and releases the target in finally, so the release happens
            // even when run() throws; the exception still propagates to the caller.
            case 4:
                ReleaseRunnable releaseRunnable = (ReleaseRunnable) this.target;
                Runnable runnable = (Runnable) this.argument;
                try {
                    runnable.run();
                    return;
                } finally {
                    releaseRunnable.release();
                }
            // The AudioManager goes into the shared static field before onReady() is called, so
            // the callback already finds it set.
            case 5:
                Context context = (Context) this.target;
                AudioCallback audioCallback = (AudioCallback) this.argument;
                AudioRouteHelper.audioManager = (AudioManager) context.getSystemService("audio");
                audioCallback.onReady();
                return;
            case 6:
                ServiceHolder serviceHolder = (ServiceHolder) this.target;
                EventData eventData = (EventData) this.argument;
                // Forwards the event to the core's listeners on whatever thread runs this task.
                AppComponent appComponent = serviceHolder.component;
                String name6 = ArrayUtil.NAME;
                appComponent.core.listeners.dispatch(eventData);
                return;
            case 7:
                ServiceHolder serviceHolder2 = (ServiceHolder) this.target;
                // The empty synchronized block waits until any thread holding this lock releases
                // it, so the event below is sent only after that thread leaves its critical
                // section.
                synchronized ((SyncLock) this.argument) {
                }
                AppComponent appComponent2 = serviceHolder2.component;
                String name7 = ArrayUtil.NAME;
                EventRelay eventRelay = appComponent2.core.eventRelay;
                // Sends event 1013 stamped with the event time for the queue's current id,
                // attaching an EventAction of kind 18.
                eventRelay.send(eventRelay.eventTime((PeriodKey) eventRelay.queue.currentId), 1013, new EventAction((byte) 18));
                return;
            case 8:
                // Reads the routed device here and passes it to the holder's handler as kind 9. A
                // null device posts nothing.
                AudioRoutingHolder audioRoutingHolder = (AudioRoutingHolder) this.target;
                AudioDeviceInfo routedDevice = ((AudioRouting) this.argument).getRoutedDevice();
                if (routedDevice != null) {
                    ((Handler) audioRoutingHolder.handler).post(new TaskRunnable(audioRoutingHolder, routedDevice, (byte) 9));
                    return;
                }
                return;
            case 9:
                AudioRoutingHolder audioRoutingHolder2 = (AudioRoutingHolder) this.target;
                AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) this.argument;
                // Nothing happens while no route state is attached.
                if (((AudioRouteState) audioRoutingHolder2.audioRouteState) == null) {
                    return;
                }
                AudioRouter audioRouter = audioRoutingHolder2.router;
                HdmiAudioState hdmiAudioState = audioRouter.hdmiState;
                // Acts only on a device that differs from the stored one, so repeated reports for
                // the same device do no work. Nothing happens when there is no HDMI state.
                if (hdmiAudioState != null && !audioDeviceInfo.equals((AudioDeviceInfo) hdmiAudioState.routedDevice)) {
                    hdmiAudioState.routedDevice = audioDeviceInfo;
                    Context context2 = (Context) hdmiAudioState.context;
                    AudioConfig audioConfig = (AudioConfig) hdmiAudioState.audioConfig;
                    List devices = hdmiAudioState.getDevices();
                    // registerReceiver with a null receiver registers nothing and returns the
                    // current sticky HDMI plug intent, or null. That intent is resolved together
                    // with the config, the new device and the device list into the new state.
                    hdmiAudioState.update(HdmiAudioHelper.resolve(context2, context2.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG")), audioConfig, audioDeviceInfo, devices));
                    return;
                }
                return;
            case 10:
                // Loads smart-home devices on the thread running this task and posts the list to
                // resultHandler as kind 11, which does the view work.
                SmartHomeDeviceLoader smartHomeDeviceLoader = (SmartHomeDeviceLoader) this.target;
                Handler resultHandler = (Handler) this.argument;
                SmartHomeConfig config = SmartHomeDeviceLoader.config;
                ArrayList deviceList = null;
                // Demo mode, matched case-insensitively, skips loading and yields three fixed
                // devices. A null config takes the normal load.
                if (config != null && "demo".equalsIgnoreCase((String) config.mode)) {
                    ArrayList demoDevices = new ArrayList();
                    demoDevices.add(SmartHomeDeviceLoader.createDevice("demo_1", "Living Room Light"));
                    demoDevices.add(SmartHomeDeviceLoader.createDevice("demo_2", "Kitchen Light"));
                    demoDevices.add(SmartHomeDeviceLoader.createDevice("demo_3", "Smart Plug"));
                    deviceList = demoDevices;
                } else {
                    ArrayList loaded = smartHomeDeviceLoader.loadDevices();
                    // A null result triggers one reconnect and one retry. If the retry also
                    // returns null, null is posted on.
                    if (loaded == null) {
                        smartHomeDeviceLoader.reconnect();
                        loaded = smartHomeDeviceLoader.loadDevices();
                    }
                    deviceList = loaded;
                }
                resultHandler.post(new TaskRunnable(smartHomeDeviceLoader, deviceList, (byte) 11));
                return;
            case 11:
                SmartHomeDeviceLoader smartHomeDeviceLoader2 = (SmartHomeDeviceLoader) this.target;
                ArrayList devices = (ArrayList) this.argument;
                SmartHomeActivity smartHomeActivity = smartHomeDeviceLoader2.activity;
                String errorMessage = smartHomeDeviceLoader2.errorMessage;
                // A toast appears only when an error message exists and no list arrived. A null
                // list without a message changes nothing.
                if (errorMessage != null && devices == null) {
                    Toast.makeText(smartHomeActivity, errorMessage, Toast.LENGTH_LONG).show();
                } else {
                    HashMap hashMap = smartHomeActivity.deviceViews;
                    if (devices != null) {
                        devices.size();
                        Iterator it = devices.iterator();
                        while (it.hasNext()) {
                            SmartHomeDevice deviceInfo = (SmartHomeDevice) it.next();
                            // Only devices with bit 0x8000 of flags set get a row. Rows are keyed
                            // by device id: an existing row is updated in place, and a new id gets
                            // a row added to both the map and the container. Rows for devices
                            // missing from this list stay as they are.
                            if ((deviceInfo.flags & 0x8000) != 0) {
                                DeviceRowView deviceRowView = (DeviceRowView) hashMap.get(deviceInfo.id);
                                if (deviceRowView == null) {
                                    DeviceRowView deviceRowView2 = new DeviceRowView(smartHomeActivity, deviceInfo);
                                    hashMap.put(deviceInfo.id, deviceRowView2);
                                    smartHomeActivity.deviceContainer.addView(deviceRowView2);
                                } else {
                                    deviceRowView.update(deviceInfo);
                                }
                            }
                        }
                        smartHomeActivity.deviceContainer.invalidate();
                    }
                }
                return;
            case 12:
                SmartHomeDeviceLoader smartHomeDeviceLoader3 = (SmartHomeDeviceLoader) this.target;
                SmartHomeDevice deviceInfo2 = (SmartHomeDevice) this.argument;
                SmartHomeActivity smartHomeActivity2 = smartHomeDeviceLoader3.activity;
                deviceInfo2.toString();
                // Updates the row for this device id only; a device without a row is not added
                // here.
                DeviceRowView deviceRowView3 = (DeviceRowView) smartHomeActivity2.deviceViews.get(deviceInfo2.id);
                if (deviceRowView3 != null) {
                    deviceRowView3.update(deviceInfo2);
                    return;
                }
                return;
            case 13:
                ObservableValue valueHolder2 = (ObservableValue) this.target;
                ValueTransform valueTransform = (ValueTransform) this.argument;
                // The transformed value is stored before and regardless of notification. The
                // ValueUpdate is posted only while the poster's looper thread is alive, so after
                // that thread ends the value still changes but no update is delivered.
                Object newValue = valueTransform.apply(valueHolder2.value);
                valueHolder2.value = newValue;
                ValueUpdate valueUpdate = new ValueUpdate(valueHolder2, newValue, (byte) 1);
                HandlerThreadPoster handlerThreadPoster = (HandlerThreadPoster) valueHolder2.poster;
                if (handlerThreadPoster.handler.getLooper().getThread().isAlive()) {
                    handlerThreadPoster.post(valueUpdate);
                    return;
                }
                return;
            case 14:
                Context pendingActivity = (BillingActivity) this.target;
                Context pendingContext = (Context) this.argument;
                // The title string comes from the target's resources, while the dialog and its
                // message use the argument context.
                AlertDialogBuilder builder = new AlertDialogBuilder(pendingContext, R.style.DialogTheme).setTitle(pendingActivity.getResources().getString(R.string.dialog_title_thank_you));
                ChoiceDialogState choiceDialogState = builder.params;
                choiceDialogState.message = choiceDialogState.context.getText(R.string.dialog_message_pending_purchase);
                builder.setPositiveButton(android.R.string.ok, null).display();
                return;
            case 15:
                Context subscribeActivity = (BillingActivity) this.target;
                String subscribeMessage = (String) this.argument;
                // Shows the given message with Cancel and an OK button handled by
                // DialogClickHandler2 of kind 0 on the target.
                AlertDialogBuilder builder2 = new AlertDialogBuilder(subscribeActivity, R.style.DialogTheme).setTitle(subscribeActivity.getResources().getString(R.string.subscribe));
                builder2.params.message = subscribeMessage;
                builder2.setCancelButton(android.R.string.cancel, null);
                builder2.setPositiveButton(android.R.string.ok, new DialogClickHandler2(subscribeActivity, (byte) 0)).display();
                return;
            case 16:
                // Same as kind 14 but with the thank-you message; here the argument must also be a
                // BillingActivity.
                Context thanksActivity = (BillingActivity) this.target;
                Context thanksContext = (BillingActivity) this.argument;
                AlertDialogBuilder builder3 = new AlertDialogBuilder(thanksContext, R.style.DialogTheme).setTitle(thanksActivity.getResources().getString(R.string.dialog_title_thank_you));
                ChoiceDialogState choiceDialogState2 = builder3.params;
                choiceDialogState2.message = choiceDialogState2.context.getText(R.string.dialog_message_thank_you);
                builder3.setPositiveButton(android.R.string.ok, null).display();
                return;
            case 17:
                WorkerHost workerHost = (WorkerHost) this.target;
                // Cancels by the UUID's string form, so a null argument throws here.
                ThreadBase.cancel(workerHost, ((UUID) this.argument).toString());
                return;
            case 18:
                // Renders the view into a bitmap and pushes it into the widget's RemoteViews.
                ClockWidgetUpdater clockWidgetUpdater = (ClockWidgetUpdater) this.target;
                TypedHolder typedHolder = (TypedHolder) this.argument;
                RemoteViews remoteViews = (RemoteViews) typedHolder.secondary;
                WidgetSnapshot widgetSnapshot = (WidgetSnapshot) typedHolder.primary;
                View view = (View) widgetSnapshot.view;
                int maxHeight = widgetSnapshot.maxHeight;
                int width = view.getWidth();
                int height = view.getHeight();
                Bitmap bitmap = null;
                // A view with zero width or height, such as one not laid out yet, gives no bitmap,
                // and the widget is left unchanged.
                if (width > 0 && height > 0) {
                    Bitmap rendered = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    view.draw(new Canvas(rendered));
                    int maxWidth = widgetSnapshot.maxWidth;
                    // If either side exceeds its limit, the bitmap is scaled to exactly maxWidth
                    // by maxHeight without keeping the aspect ratio; an 800x400 render with
                    // 600x600 limits becomes 600x600. A render within both limits keeps its size.
                    if (width > maxWidth || height > maxHeight) {
                        rendered = Bitmap.createScaledBitmap(rendered, maxWidth, maxHeight, true);
                    }
                    bitmap = rendered;
                }
                if (bitmap != null) {
                    try {
                        remoteViews.setImageViewBitmap(R.id.clockWidgetImageView, bitmap);
                    } catch (IllegalArgumentException e) {
                        return;
                    }
                    // A failed widget update is ignored, and System.gc() still runs afterwards.
                    try {
                        clockWidgetUpdater.appWidgetManager.updateAppWidget(clockWidgetUpdater.appWidgetId, remoteViews);
                    } catch (IllegalArgumentException unused) {
                    }
                    System.gc();
                    return;
                }
                return;
            case 19:
                EventHandler eventHandler = (EventHandler) this.target;
                EventPayload eventPayload = (EventPayload) this.argument;
                // Whenever the client invokes the listener, handleResult receives the payload,
                // this handler, and the result or error.
                eventHandler.client.request((ResultListener) (result, error) -> EventHandler.handleResult(eventPayload, eventHandler, result, error));
                return;
            case 20:
                ((ResultHandler) this.target).dispatch((ResultData) this.argument);
                return;
            case 21:
                List list = (List) this.target;
                ScheduleKey scheduleKey = (ScheduleKey) this.argument;
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    ResourcePair resourcePair = (ResourcePair) it2.next();
                    Object key = scheduleKey.key;
                    ScheduleFilter scheduleFilter = resourcePair.first;
                    // Completes each pair's future: with an allow result carrying the filter's
                    // value when the filter matches the key, otherwise with the shared deny
                    // instance. An empty list completes nothing.
                    ScheduleResult scheduleResult = scheduleFilter.matches(key) ? new ScheduleAllow(scheduleFilter.value()) : ScheduleDeny.INSTANCE;
                    resourcePair.second.complete(scheduleResult);
                }
                return;
            case 22:
                SortableMapHolder sortableMapHolder = (SortableMapHolder) this.target;
                ArrayList entries = (ArrayList) this.argument;
                EntryDropdown callback = sortableMapHolder.callback;
                // Sorts in place, so the caller's list changes order too.
                Collections.sort(entries, new EntryComparator((byte) 14));
                // The name-to-value map is rebuilt from scratch; for duplicate names the later
                // entry in sorted order wins.
                callback.valuesByName = new HashMap();
                Iterator it3 = entries.iterator();
                while (it3.hasNext()) {
                    KeyValueEntry keyValueEntry = (KeyValueEntry) it3.next();
                    callback.valuesByName.put(keyValueEntry.name, keyValueEntry.value);
                }
                String selectedValue = callback.selectedValue;
                ArrayList names = new ArrayList();
                Iterator it4 = entries.iterator();
                String selectedName = null;
                while (it4.hasNext()) {
                    KeyValueEntry keyValueEntry2 = (KeyValueEntry) it4.next();
                    names.add(keyValueEntry2.name);
                    String entryValue = keyValueEntry2.value;
                    // Values are compared ignoring case. If several entries match, the last one in
                    // sorted order names the selection, and a null selectedValue matches none.
                    if (entryValue != null && entryValue.equalsIgnoreCase(selectedValue)) {
                        selectedName = keyValueEntry2.name;
                    }
                }
                ArrayAdapter arrayAdapter = new ArrayAdapter(callback.context, android.R.layout.simple_dropdown_item_1line, (List) names);
                callback.dropdown.setAdapter(arrayAdapter);
                // Without a match, the field's current text is left as it was.
                if (selectedName != null) {
                    // The false argument turns off filtering, so showing the name does not narrow
                    // the suggestion list.
                    callback.dropdown.setText((CharSequence) selectedName, false);
                }
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(-232709855);
                callback.dropdown.setDropDownBackgroundDrawable(gradientDrawable);
                return;
            case 23:
                PreacquiredSession listenerBinding = (PreacquiredSession) this.target;
                AudioStreamFormat audioConfig2 = (AudioStreamFormat) this.argument;
                DrmSessionManager eventBus = listenerBinding.manager;
                // A session is acquired only while the manager's prepare count is non-zero and
                // this binding is not released; otherwise nothing is acquired or registered.
                if (eventBus.prepareCount != 0 && !listenerBinding.released) {
                    Looper looper = eventBus.looper;
                    // getClass() makes a null looper throw NullPointerException before acquire is
                    // reached.
                    looper.getClass();
                    listenerBinding.session = eventBus.acquire(looper, listenerBinding.eventDispatcher, audioConfig2, false);
                    // The binding joins the manager's references only after its session is set.
                    eventBus.references.add(listenerBinding);
                    return;
                }
                return;
            case 24:
                UriLoader uriLoader = (UriLoader) this.target;
                Uri uri = (Uri) this.argument;
                // pending is cleared first, even when the load is then skipped.
                uriLoader.pending = false;
                // Loads only if this loader's key is still the owner's active key, or when the
                // load is forced.
                if (!uriLoader.key.equals(uriLoader.owner.activeKey) && !uriLoader.forced) {
                    return;
                }
                uriLoader.load(uri);
                return;
            case 25:
                TypedHolder typedHolder2 = (TypedHolder) this.target;
                UriResult uriResult = (UriResult) this.argument;
                CanvasSurfaceView canvasSurfaceView = (CanvasSurfaceView) typedHolder2.secondary;
                canvasSurfaceView.resultSink.deliver(uriResult);
                return;
            case 26:
                PlayerState playerState = (PlayerState) this.target;
                PlaybackUpdate playbackUpdate = (PlaybackUpdate) this.argument;
                // Counts down outstanding operations, and only the update that brings the count to
                // zero applies its snapshot. For example, two pending operations and an update
                // counting one leave one, and the case returns.
                int remaining = playerState.pendingOperations - playbackUpdate.operationCount;
                playerState.pendingOperations = remaining;
                // A reason carried by any counted update is kept until the count reaches zero.
                if (playbackUpdate.hasReason) {
                    playerState.pendingReason = playbackUpdate.reason;
                    playerState.hasPendingReason = true;
                }
                if (remaining == 0) {
                    Timeline clockProvider = playbackUpdate.snapshot.timeline;
                    boolean wasEmpty = playerState.snapshot.timeline.isEmpty();
                    int windowIndex = -1;
                    // positionMs and windowIndex keep these starting values unless a change is
                    // found below.
                    long positionMs = -9223372036854775807L;
                    boolean changed = false;
                    // When a non-empty timeline becomes empty, the masked index and position reset
                    // to -1 and 0.
                    if (!wasEmpty && clockProvider.isEmpty()) {
                        playerState.maskIndex = -1;
                        playerState.maskPosition = 0L;
                    }
                    if (!clockProvider.isEmpty()) {
                        List clocks = Arrays.asList(((PlaylistTimeline) clockProvider).children);
                        // Each holder takes the child timeline at its own index, so the two counts
                        // must match or the check fails.
                        ArrayChecks.check(clocks.size() == playerState.holders.size());
                        for (int holderIndex = 0; holderIndex < clocks.size(); holderIndex++) {
                            ((PeriodHolder) playerState.holders.get(holderIndex)).clock = (Timeline) clocks.get(holderIndex);
                        }
                    }
                    if (playerState.hasPendingReason) {
                        boolean bothEmpty = playbackUpdate.snapshot.timeline.isEmpty() && playerState.snapshot.timeline.isEmpty();
                        boolean samePeriod = playbackUpdate.snapshot.periodKey.equals(playerState.snapshot.periodKey);
                        boolean samePosition = playbackUpdate.snapshot.requestedPosition == playerState.snapshot.settledPosition;
                        // a change is reported unless both timelines are empty or period and position are unchanged
                        changed = !bothEmpty && !(samePeriod && samePosition);
                        // On a change, the window index comes from the current state. For a non-ad
                        // period on a non-empty timeline, the position is the requested position
                        // plus the period's offset, so 5000 with an offset of 2000 gives 7000;
                        // otherwise it is the requested position as is.
                        if (changed) {
                            windowIndex = playerState.currentIndex();
                            if (!clockProvider.isEmpty() && !playbackUpdate.snapshot.periodKey.isAd()) {
                                PlaybackSnapshot snapshot = playbackUpdate.snapshot;
                                long requestedPosition = snapshot.requestedPosition;
                                Period period = playerState.period;
                                clockProvider.getPeriod(snapshot.periodKey.periodUid, period);
                                positionMs = requestedPosition + period.offset;
                            } else {
                                positionMs = playbackUpdate.snapshot.requestedPosition;
                            }
                        }
                    }
                    // The flag is cleared before update, so the next batch carries a reason only
                    // if one of its own updates brings it.
                    playerState.hasPendingReason = false;
                    playerState.update(playbackUpdate.snapshot, 1, changed, playerState.pendingReason, positionMs, windowIndex, false);
                    return;
                }
                return;
            case 27:
                JsonExporter jsonExporter = (JsonExporter) this.target;
                Uri destination = (Uri) this.argument;
                Executor executor = jsonExporter.executor;
                // Any failure, from building the JSON to opening or writing the stream, ends in
                // the kind 2 callback; success runs kind 1. Both callbacks go through the
                // exporter's executor.
                try {
                    JSONObject json = jsonExporter.toJson(false);
                    // try-with-resources closes the stream before the success callback is queued,
                    // and also closes it on failure.
                    try (OutputStream output = jsonExporter.context.getContentResolver().openOutputStream(destination)) {
                        if (output == null) {
                            throw new IOException("Failed to open output stream for destination Uri.");
                        }
                        // Written as UTF-8 with two-space indentation.
                        output.write(json.toString(2).getBytes(StandardCharsets.UTF_8));
                    }
                    executor.execute(new ExportCallback(jsonExporter, (byte) 1));
                    return;
                } catch (Exception e) {
                    executor.execute(new ExportCallback(jsonExporter, (byte) 2));
                    return;
                }
            case 28:
                JsonExporter jsonExporter2 = (JsonExporter) this.target;
                File file = (File) this.argument;
                Context exportContext = jsonExporter2.context;
                Context applicationContext = exportContext.getApplicationContext();
                // The authority is the package name plus ".fileprovider" and must match the
                // FileProvider declared for the app, or getUriForFile throws
                // IllegalArgumentException.
                Uri shareUri = FileProvider.getUriForFile(exportContext, String.valueOf(applicationContext.getPackageName()) + ".fileprovider", file);
                // Sent as a plain-text SEND intent with the file's content Uri as the stream,
                // offered through a system chooser.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.STREAM", shareUri);
                intent.putExtra("android.intent.extra.SUBJECT", "NightDream App Information");
                exportContext.startActivity(Intent.createChooser(intent, exportContext.getString(R.string.export_preferences_email)));
                return;
            default:
                // Any other kind loads hourly weather for the city given as JSON and reports back
                // on the main handler.
                WeatherLoader weatherLoader = (WeatherLoader) this.target;
                String cityJson = (String) this.argument;
                WeatherForecastActivity weatherForecastActivity = weatherLoader.activity;
                Handler mainHandler = WeatherLoader.mainHandler;
                City city = City.fromJson(cityJson);
                // JSON that yields no city posts WeatherCallback of kind 1 and fetches nothing.
                if (city == null) {
                    mainHandler.post(new WeatherCallback(weatherLoader, (byte) 1));
                    return;
                }
                List weatherData = null;
                try {
                    // Provider ordinal 2 uses OpenWeatherMapApi and 3 uses MetNoApi; every other
                    // value goes to WeatherFetcher.
                    int providerIndex = ExceptionUtil.ordinal(weatherLoader.provider);
                    if (providerIndex == 2) {
                        weatherData = com.firebirdberlin.openweathermapapi.OpenWeatherMapApi.fetchHourlyWeatherData(weatherForecastActivity, city);
                        // Outside the MetNoApi branch, a null result throws on size() and is
                        // handled as an error.
                        weatherData.size();
                    } else if (providerIndex != 3) {
                        weatherData = WeatherFetcher.fetchHourly(weatherForecastActivity, city);
                        weatherData.size();
                    } else {
                        weatherData = MetNoApi.fetchHourlyWeatherData(weatherForecastActivity, city);
                        (weatherData == null ? "null" : Integer.valueOf(weatherData.size())).toString();
                    }
                } catch (Exception exception) {
                    // After an error the result callback below still runs, posted after the error
                    // callback. It carries whatever weatherData holds: null if the fetch itself
                    // failed, the returned list if only a later step failed.
                    mainHandler.post(new ErrorCallback(weatherLoader, exception, (byte) 5));
                }
                (weatherData != null ? Integer.valueOf(weatherData.size()) : "null").toString();
                mainHandler.post(new WeatherResultCallback(weatherLoader, weatherData, (byte) 0));
                return;
        }
    }
}
