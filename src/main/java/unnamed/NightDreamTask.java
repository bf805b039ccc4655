/*
 * Carries out one UI action on the activity, chosen by the action byte given at construction. The
 * actions are: showing the torch icon state, requesting network location updates, finishing,
 * refreshing, deciding whether the screen keeps running, locking the device, and, for any other
 * value, creating a text-to-speech engine. It reads the static mode and application context of the
 * activity class, along with the activity's settings, side panel, torch and admin policy fields.
 */
package unnamed;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.speech.tts.TextToSpeech;

import com.firebirdberlin.nightdream.NightDreamActivity;
import com.firebirdberlin.nightdream.services.AlarmService;
import com.firebirdberlin.nightdream.services.RadioStreamService;
import com.firebirdberlin.nightdream.ui.SidePanel;

import java.util.Calendar;

public final class NightDreamTask implements Runnable
{
    public final byte action;
    public final NightDreamActivity activity;

    public NightDreamTask(NightDreamActivity activity, byte action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        // Read once up front; only the running decision (case 4) uses it.
        int mode = NightDreamActivity.mode;
        switch (action)
        {
            default:
                // Any action value outside 0 to 5 lands here, and the init listener is handed the
                // activity.
                activity.textToSpeech = new TextToSpeech(NightDreamActivity.appContext, new TtsInitListener(activity));// create a instance of TextToSpeech class
                break;

            case 0:
            {
                SidePanel sidePanel = activity.sidePanel;
                TorchState torchstate = activity.torch;
                boolean hasFlash;
                // The torch icon shows only when the device reports a camera flash and the torch
                // has a camera id.
                if (((NightDreamActivity) torchstate.context).getPackageManager().hasSystemFeature("android.hardware.camera.flash") && torchstate.cameraId != null)
                {
                    hasFlash = true;
                } else
                {
                    hasFlash = false;
                }
                sidePanel.setTorchIconVisibility(hasFlash);
                SidePanel panel = activity.sidePanel;
                // The saved torch state comes from the private "defaults" preferences and counts
                // as off when the preferences or the key are missing.
                SharedPreferences preferences = ((NightDreamActivity) activity.torch.context).getSharedPreferences("defaults", Context.MODE_PRIVATE);
                boolean active;
                if (preferences != null)
                {
                    active = preferences.getBoolean("flashlightIsOn", false);
                } else
                {
                    active = false;
                }
                panel.setTorchIconActive(active);
                break;
            }

            case 1:
                // Updates are requested only with coarse location granted: from the network
                // provider, at most every 900000 ms (15 minutes), and after moves of 10000 m.
                if (ActivityCallbacksRegistrar.checkPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)
                {
                    activity.locationManager.requestLocationUpdates("network", 900000L, 10000F, activity.locationListener);
                }
                break;

            case 2:
                activity.finish();
                break;

            case 3:
                activity.refresh();
                break;

            case 4:
            {
                // Starts true, so every path that skips the checks below leaves the screen
                // running.
                boolean keepRunning = true;
                // Once wireless charging is seen, this code never clears the flag again.
                activity.wirelessCharging = activity.wirelessCharging || ServiceUtils.isChargingWireless(activity);
                boolean charging = ServiceUtils.isCharging(activity);
                long now = Calendar.getInstance().getTimeInMillis();
                ((KeyguardManager) NightDreamActivity.appContext.getSystemService("keyguard")).inKeyguardRestrictedInputMode();
                ClockSettings settings = activity.settings;
                long alarmTime = new AlarmTime(settings.alarmTime).toCalendar().getTimeInMillis();
                // During the first 45000 ms after start, nothing below runs and the screen stays
                // on.
                if (now - activity.startTime >= 45000L)
                {
                    long untilAlarm = alarmTime - now;
                    // The remaining checks run only when no alarm is due within the next 600000 ms
                    // and neither the alarm nor the radio service is running. For example, an
                    // alarm 5 minutes ahead gives 300000, which keeps the screen on.
                    if ((0L >= untilAlarm || untilAlarm >= 600000L) && !AlarmService.isRunning && !RadioStreamService.isRunning)
                    {
                        AlarmBuilder builder = new AlarmBuilder(NightDreamActivity.appContext);
                        // While charging, a positive mode, or mode 0 with standby disabled, keeps
                        // the screen running and ends the action at once.
                        if (!charging)
                        {
                            activity.settings.hasAlarm(((Alarm) builder.alarm).id);
                        } else
                        if (mode > 0 || mode == 0 && !activity.settings.standbyEnabled)
                        {
                            activity.setRunning(true);
                            break;
                        }
                        // The schedule and the timeout are consulted only when the settings hold
                        // no alarm with the builder's alarm id; otherwise keepRunning stays true.
                        if (!activity.settings.hasAlarm(((Alarm) builder.alarm).id))
                        {
                            ClockSettings localState = activity.settings;
                            Context context = localState.context;
                            // The schedule counts only when it is enabled, not suppressed (with an
                            // extra check from Android 10 on), and its charging requirement is
                            // met.
                            if (localState.isScheduleEnabled() && !ServiceUtils.isSuppressed(context) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !ServiceUtils.isSuppressedOnQ(context)) && (!localState.requiresCharging || charging))
                            {
                                Calendar today = Calendar.getInstance();
                                // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
                                if (localState.scheduleDays.contains(today.get(Calendar.DAY_OF_WEEK)))
                                {
                                    Calendar start = new AlarmTime(localState.scheduleStart).toCalendar();
                                    Calendar end = new AlarmTime(localState.scheduleEnd).toCalendar();
                                    // a schedule whose end lies before its start runs over midnight
                                    if (end.before(start)
                                            ? today.after(start) || today.before(end)
                                            : start.equals(end) || today.after(start) && today.before(end))
                                    {
                                        // Being inside the schedule window, or having equal start
                                        // and end, keeps the screen running.
                                        activity.setRunning(true);
                                        break;
                                    }
                                }
                            }
                            if (!charging)
                            {
                                int timeout = activity.settings.timeoutMinutes;
                                // Off the charger, the screen stops once whole minutes since start
                                // reach timeoutMinutes, and -1 disables this. For example, a
                                // timeout of 5 with 330000 ms elapsed gives 5, so the screen
                                // stops.
                                if (timeout != -1 && (now - activity.startTime) / 60000L >= timeout)
                                {
                                    keepRunning = false;
                                }
                            } else
                            {
                                // On the charger and outside the schedule, the screen stops.
                                keepRunning = false;
                            }
                        }
                    }
                }
                activity.setRunning(keepRunning);
                break;
            }

            case 5:
            {
                AdminPolicyHolder policyHolder = activity.adminPolicy;
                if (policyHolder != null)
                {
                    DevicePolicyManager devicePolicyManager = (DevicePolicyManager) policyHolder.devicePolicyManager;
                    ClockSettings settings = activity.settings;
                    // Locking needs both the actions feature and the lock setting.
                    if (settings.features.isEnabled("actions") ? settings.lockEnabled : false)
                    {
                        KeyguardManager keyguardManager = (KeyguardManager) policyHolder.keyguardManager;
                        // Locks only when the keyguard is missing or not in restricted input mode,
                        // and the holder's admin component is active; onLocked then runs with the
                        // holder's activity.
                        if ((keyguardManager == null || !keyguardManager.inKeyguardRestrictedInputMode())
                                && (devicePolicyManager != null && devicePolicyManager.isAdminActive((ComponentName) policyHolder.adminComponent)))
                        {
                            devicePolicyManager.lockNow();
                            ServiceUtils.onLocked((Activity) policyHolder.activity);
                        }
                    }
                }
                break;
            }
        }
    }
}
