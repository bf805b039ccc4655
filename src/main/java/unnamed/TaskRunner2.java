/*
 * A Runnable that performs one of many unrelated jobs on a single target object, chosen by the
 * kind byte given at construction. run dispatches on kind to a private method, and that method
 * casts target to the type its job expects. Each kind therefore needs a target of the matching
 * type, or a ClassCastException is thrown. The jobs include decoding GIF frames, scanning and
 * broadcasting active notifications, resetting bandwidth estimates after a network change, sending
 * process pause and stop events, settling a side sheet and releasing a video surface.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Surface;
import android.widget.LinearLayout;

import com.firebirdberlin.nightdream.MNotificationListener;
import com.firebirdberlin.nightdream.SetAlarmClockActivity;
import com.firebirdberlin.nightdream.ui.ClockLayoutPreviewPreference;
import com.firebirdberlin.nightdream.ui.WeatherForecastLayout;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TaskRunner2 implements Runnable {

    /**
     * Selects the job in run and is fixed for the object's life.
     */
    public final byte kind;
    /**
     * Only kind 4 checks for a null target; every other job dereferences it.
     */
    public final Object target;

    public TaskRunner2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    private void checkVisibilityListeners() {
        ArrayList<VisibilityListener> listenerList = ((ViewVisibilityHolder)target).listeners;
        int size = listenerList.size();
        for (int i = 0; i < size; i++) {
            VisibilityListener listener = listenerList.get(i);
            // getClass throws NullPointerException on a null entry. The size is read once, so the
            // list must not shrink while this loop runs.
            listener.getClass();
        }
    }

    private void decodeGifFrames() {
        GifAnimationDrawable decoder = (GifAnimationDrawable) (target);
        GifDecoder readerWrapper = decoder.gifDecoder;
        // read parses the whole GIF before the input is closed; a close failure is ignored because
        // decoding has already finished.
        readerWrapper.read();
        try {
            readerWrapper.input.close();
        } catch (IOException e) {
        }

        int frameCount = decoder.gifDecoder.frameCount;
        // Frames start at index 1, so frame 0 is not added here; for frameCount 5, frames 1 to 4
        // are added, each with its own delay.
        for (int i = 1; i < frameCount; i++) {
            decoder.frame = decoder.gifDecoder.getFrame(i);
            int duration = decoder.gifDecoder.getDelay(i);
            decoder.addFrame(new BitmapDrawable(decoder.frame), duration);
        }
        // The decoder reference is dropped after the last frame, so this job can run only once per
        // drawable.
        decoder.gifDecoder = null;
    }

    private void executePending() {
        ((PendingExecution) target).execute();
    }

    private void onStatusInfoUpdated() {
        ((RadioStationList)target).onStatusInfoUpdated();
    }

    private void completeWithNullResult() {
        ResultCallback callback = (ResultCallback)target;
        // target may be null here; the check then skips the callback instead of throwing.
        if (callback != null) {
            callback.onResult(null);
        }
    }

    private void broadcastNotifications() {
        MNotificationListener listener =(MNotificationListener)target;
        boolean active = MNotificationListener.active;
        // These are the listener's own list fields, so new items are appended to whatever they
        // already hold; nothing here clears them.
        ArrayList<NotificationItem> listList = listener.notifications;
        ArrayList<NotificationApp> apps = listener.notificationApps;
        StatusBarNotification[] ntfs = null;
        try {
            // Any Throwable leaves ntfs null, and then neither broadcast is sent.
            ntfs = listener.getActiveNotifications();
        } catch (Throwable t) {}
        if (ntfs != null) {
            int ntfsLen = ntfs.length;
            int index = 0;
            while (index < ntfsLen) {
                StatusBarNotification ntf = ntfs[index];
                index++;
                if (ntf != null) {
                    // any failure skips the rest of this notification
                    try {
                        if (ntf.getNotification() == null) continue;
                        MNotificationListener.logNotification(ntf);
                        if (listener.isFiltered(ntf)) continue;
                        Intent intent = listener.buildIntent(ntf);
                        if (intent == null) continue;
                        String template = (String) intent.getSerializableExtra("template");
                        if (template == null) continue;
                        // Media-style notifications are broadcast on their own at once and are
                        // kept out of both lists.
                        if (template.contains("MediaStyle")) {
                            intent.setAction("com.firebirdberlin.nightdream.NOTIFICATION_LISTENER");
                            intent.putExtra("action", "added_media");
                            listener.sendBroadcast(intent);
                            continue;
                        }
                        NotificationItem notification = new NotificationItem(listener.getApplicationContext(), intent);
                        listList.add(notification);
                        String applicationName = intent.getStringExtra("applicationName");
                        int indexArray = 0;
                        // stays true while no known app has this application name
                        boolean foundApp = true;
                        while (indexArray < apps.size()) {
                            NotificationApp app = apps.get(indexArray++);
                            if (app == null) continue;
                            String myApplicationName = (app.name == null) ? "" : app.name;
                            // foundApp turns false at the first app whose name, with null read as
                            // "", equals applicationName, and it stays false. The loop keeps going
                            // so that every app with that name gets the newest post time. Example:
                            // apps A and B at time 40, plus a B notification at 50, updates B to
                            // 50 and adds no new app.
                            foundApp = (foundApp && !myApplicationName.equals(applicationName)) ? true : false;
                            if (myApplicationName.equals(applicationName) && app.postTime < ntf.getPostTime()) {
                                app.postTime = ntf.getPostTime();
                            }
                        }
                        if (foundApp) {
                            apps.add(new NotificationApp(intent));
                        }
                    } catch (Throwable t) {
                    }
                }
            }
            // Both lists are broadcast once per scan, even when no notification passed the
            // filters, carrying whatever the lists already held.
            Intent notificationsListIntent = new Intent("Notification.Action.notificationList");
            notificationsListIntent.putParcelableArrayListExtra("notifications", listList);
            listener.sendBroadcast(notificationsListIntent);
            Intent appsListIntent = new Intent("com.firebirdberlin.nightdream.NOTIFICATION_APPS_LISTENER");
            appsListIntent.putExtra("action", "scan");
            appsListIntent.putParcelableArrayListExtra("notificationApps", apps);
            listener.sendBroadcast(appsListIntent);
        }
    }

    private void closeResource() {
        ((ResourceHolder)target).close();
    }

    private void resetPosition() {
        ((PositionHolder)target).position = -1;
    }

    private void onPlaybackStateChanged() {
        ((PlaybackMonitor)target).onPlaybackStateChanged();
    }

    private void playFromMediaId() {
        ((MediaPlayback)target).playFromMediaId();
    }

    private void updateNetworkType() {
        NetworkTypeRegistration registration = (NetworkTypeRegistration) target;
        // If get returns null, the whole update is skipped.
        MeterListener meterListener = (MeterListener) registration.listenerRef.get();
        if (meterListener != null) {
            int networkType = registration.networkObserver.getNetworkType();

            TransferListener transferListener = meterListener.meter;
            // Holding the meter's lock keeps this check and reset from interleaving with other
            // code that synchronizes on the same object.
            synchronized (transferListener) {
                // Work goes on only when no type is recorded yet (0) or resetOnNetworkChange is
                // set, and either the type changed or no country code is stored. Example: recorded
                // 0 and new 3 with no country proceeds; recorded 2 and new 2 with a country code
                // skips.
                if (!(transferListener.networkType != 0 && !transferListener.resetOnNetworkChange || (transferListener.networkType == networkType && transferListener.countryCode != null))) {
                    transferListener.networkType = networkType;
                    // For types 0, 1 and 8 only the new type is recorded; the estimate, counters
                    // and window keep their values.
                    if (networkType != 1 && networkType != 0 && networkType != 8) {
                        // The country code is computed only while none is stored, so later network
                        // changes reuse the first one.
                        if (transferListener.countryCode == null) {
                            Context context = transferListener.context;
                            String platformName = PlatformInfo.name;
                            String countryCode;
                            TelephonyManager telephonyManager;
                            String networkCountryIso;
                            // prefer the network's country, fall back to the default locale
                            if (context != null
                                    && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                                    && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                countryCode = CountryCodes.normalize(networkCountryIso);
                            } else {
                                countryCode = CountryCodes.normalize(Locale.getDefault().getCountry());
                            }
                            transferListener.countryCode = countryCode;
                        }
                        transferListener.bitrateEstimate = transferListener.getInitialBitrate(networkType);
                        transferListener.clock.getClass();
                        long now = SystemClock.elapsedRealtime();
                        // Time counts only while streamCount is above zero, otherwise the sample
                        // reports 0 ms. The sample carries the bytes counted since sampleStartMs
                        // and the new estimate, before the counters below are zeroed.
                        int elapsedMs = transferListener.streamCount > 0 ? (int) (now - transferListener.sampleStartMs) : 0;
                        transferListener.notifyBandwidthSample(elapsedMs, transferListener.sampleBytes, transferListener.bitrateEstimate);
                        transferListener.sampleStartMs = now;
                        transferListener.sampleBytes = 0L;
                        transferListener.totalBytes = 0L;
                        transferListener.totalElapsedMs = 0L;
                        // The window's samples, sort flag, next index and total weight are reset
                        // together, so estimation restarts from no samples.
                        PercentileWindow sampleWindow = transferListener.bitrateSamples;
                        sampleWindow.samples.clear();
                        sampleWindow.sortOrder = -1;
                        sampleWindow.nextIndex = 0;
                        sampleWindow.totalWeight = 0;
                    }
                }
            }
        }
    }

    private void decrementPending() {
        ((PendingCounter)target).pending--;
    }

    private void refreshLayoutPreview() {
        ClockLayoutPreviewPreference clockLayoutPreviewPref = (ClockLayoutPreviewPreference) ((PreferenceChangeWatcher)target).fragment.findPreference("clockLayoutPreview");
        // findPreference returns null when the key is absent, and the refresh is then skipped.
        if (clockLayoutPreviewPref != null) {
            clockLayoutPreviewPref.refresh();
        }
    }

    private void dispatchPauseAndStop() {
        ProcessLifecycle processLifecycle = (ProcessLifecycle)target;
        LifecycleHolder lifecycle = processLifecycle.registry;
        // Pause is sent only when resumedCount is 0, and stop only once a pause has been sent and
        // startedCount is 0. With both counts at 0, ON_PAUSE then ON_STOP go out in that order.
        if (processLifecycle.resumedCount == 0) {
            processLifecycle.pauseSent = true;
            lifecycle.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
        }
        if (processLifecycle.startedCount == 0 && processLifecycle.pauseSent) {
            lifecycle.handleLifecycleEvent(LifecycleEvent.ON_STOP);
            processLifecycle.stopSent = true;
        }
    }

    private void closeConnection() {
        ((ConnectionHolder)target).close();
    }

    private void launchTransaction() {
        Transaction transaction = (Transaction) (target);
        boolean active = transaction.activeCount > 0;
        // compareAndSet runs first, so started is set even when activeCount is 0 and nothing is
        // launched; only the run that flips started from false to true can launch the job.
        if (transaction.started.compareAndSet(false, true) && active) {
            Launcher.launch(transaction.owner.getScope(), transaction.dispatcher, null, new TransactionJob(transaction, null, (byte) 0), 2);
        }
    }

    private void finishAlarmScreen() {
        ((SetAlarmClockActivity)target).finish();
    }

    private void settleSideSheet() {
        SheetCallbackHolder holder = (SheetCallbackHolder)target;
        // posted is cleared before settling so the next settle request can be posted again.
        holder.posted = false;
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior)holder.behavior;
        ViewRunnableHolder settleRunnable = sideSheetBehavior.viewDragHelper;
        // While the drag helper keeps settling, settleTo moves the sheet on toward targetState;
        // once it stops, a state of 2 is replaced with targetState.
        if (settleRunnable != null && settleRunnable.keepSettling()) {
            holder.settleTo(holder.targetState);
        } else if (sideSheetBehavior.state == 2) {
            sideSheetBehavior.setState(holder.targetState);
        }
    }

    private void releaseSurface() {
        VideoSurfaceView frameRenderer = (VideoSurfaceView) target;
        int message = VideoSurfaceView.state;
        Surface surface = frameRenderer.surface;
        if (surface != null) {
            // Each registered component drops its video output before the surface is released
            // below.
            for (AppComponent component : (CopyOnWriteArrayList<AppComponent>) frameRenderer.surfaceListeners) {
                component.core.setVideoOutput(null);
            }
        }
        SurfaceTexture surfaceTexture = frameRenderer.surfaceTexture;
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        if (surface != null) {
            surface.release();
        }
        // Both fields are cleared, so a second run finds nothing to release.
        frameRenderer.surfaceTexture = null;
        frameRenderer.surface = null;
    }

    private void performDeferredAction() {
        ((DeferredAction)target).perform();
    }

    private void applyScheduledUpdate() {
        ((ScheduledUpdate)target).apply();
    }

    private void sizeWeatherIcon() {
        WeatherForecastLayout weatherForecastLayout = (WeatherForecastLayout) target;
        int weatherWidgetIconWidth = WeatherForecastLayout.iconWidth;
        int rowHeight = weatherForecastLayout.rowView.getHeight();
        // The height is 0 until the row has been laid out, so sizing waits until it has a size;
        // the icon then becomes a square of the row's height, such as 96 by 96 for a 96-pixel row.
        if (rowHeight > 0) {
            weatherForecastLayout.iconView.setLayoutParams(new LinearLayout.LayoutParams(rowHeight, rowHeight));
            weatherForecastLayout.iconView.requestLayout();
            weatherForecastLayout.iconView.invalidate();
        }
    }

    private void startWorkInitialization() {
        // The work is not done on this thread; a SwitchAdapter of kind 15 is handed to the
        // initializer's executor.
        WorkInitializer initializer = (WorkInitializer) target;
        ((SerialExecutor) initializer.executor).execute(new SwitchAdapter(initializer, (byte) 15));
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 to 21 map one to one, and any other kind runs startWorkInitialization.
        switch (this.kind) {
            case 0:
                checkVisibilityListeners();
                return;
            case 1:
                decodeGifFrames();
                return;
            case 2:
                executePending();
                return;
            case 3:
                onStatusInfoUpdated();
                return;
            case 4:
                completeWithNullResult();
                return;
            case 5:
                broadcastNotifications();
                return;
            case 6:
                closeResource();
                return;
            case 7:
                resetPosition();
                return;
            case 8:
                onPlaybackStateChanged();
                return;
            case 9:
                playFromMediaId();
                return;
            case 10:
                updateNetworkType();
                return;
            case 11:
                decrementPending();
                return;
            case 12:
                refreshLayoutPreview();
                return;
            case 13:
                dispatchPauseAndStop();
                return;
            case 14:
                closeConnection();
                return;
            case 15:
                launchTransaction();
                return;
            case 16:
                finishAlarmScreen();
                return;
            case 17:
                settleSideSheet();
                return;
            case 18:
                releaseSurface();
                return;
            case 19:
                performDeferredAction();
                return;
            case 20:
                applyScheduledUpdate();
                return;
            case 21:
                sizeWeatherIcon();
                return;
            default:
                startWorkInitialization();
                return;
        }
    }
}
