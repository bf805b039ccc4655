package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.firebirdberlin.nightdream.PreferencesActivity;
import com.firebirdberlin.nightdream.PreferencesFragment;
import com.firebirdberlin.nightdream.receivers.WakeUpReceiver;
import com.firebirdberlin.nightdream.services.ScreenWatcherService;

import java.util.ArrayList;

/**
 * Handles clicks for several dialogs; kind decides which cast applies to target, and a target of
 * another type throws ClassCastException.
 */
public final class DialogClickHandler2 implements DialogInterface.OnClickListener{
    public final byte kind;
    public final Object target;


    public DialogClickHandler2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        byte k = kind;
        Object t = target;
        switch (k)
        {
            case 4:
                // BackgroundServiceDialogFragment
                BackgroundServiceDialogFragment t0 = (BackgroundServiceDialogFragment)t;
                // Both flags are switched off before the service is stopped, so it stays off after
                // a later restart.
                ClockSettings settings = new ClockSettings(t0.requireContext());
                SharedPreferences.Editor preferences_edit = settings.preferences.edit();
                preferences_edit.putBoolean("handle_power", false);
                preferences_edit.putBoolean("standbyEnabledWhileDisconnected", false);
                preferences_edit.apply();
                Context context = t0.requireContext();
                if (ScreenWatcherService.isRunning) {
                    context.stopService(new Intent(context, ScreenWatcherService.class));
                }
                return;

            // Any kind other than 0 to 4 lands here, so target must then be a HostView inside a
            // HostActivity.
            default:
                HostView t1 = (HostView)t;
                Activity activity = (HostActivity)t1.getContext();
                ServiceUtils.applyWindowSettings(activity.getWindow());
                return;

            case 3:
                //com.firebirdberlin.nightdream.PreferencesFragment
                PreferencesFragment t2 = (PreferencesFragment)t;
                ClockSettings setting = t2.settings;
                SharedPreferences.Editor preferences_edit_ = setting.preferences.edit();
                // An editor applies clear() before its puts whatever the call order, so
                // lastReviewRequestTime is the only value to survive.
                preferences_edit_.clear();
                preferences_edit_.putLong("lastReviewRequestTime", setting.lastReviewRequestTime);
                preferences_edit_.apply();
                PreferenceScreen screen = t2.preferenceManager.h;
                synchronized(screen) {
                    ArrayList arraylist = screen.X;
                    // The pass count is fixed before the loop and element 0 is read on each pass,
                    // so changes to the list inside the loop do not alter the count.
                    int size0 = arraylist.size();
                    for (int index = size0 - 1; index >= 0; index--) {
                        Preference preference0 = (Preference)arraylist.get(0);
                        screen.N(preference0);
                    }
                }
                PreferenceRefresher preferenceRefresher = screen.O;
                if (preferenceRefresher != null) {
                    Handler handler = preferenceRefresher.handler;
                    DelayedAction delayedaction = preferenceRefresher.syncTask;
                    // Dropping any queued run before posting leaves exactly one pending sync task.
                    handler.removeCallbacks(delayedaction);
                    handler.post(delayedaction);
                }
                WakeUpReceiver.cancelAlarm(t2.activity);
                Activity activity_ = t2.activity;
                // Stored alarms are deleted after the scheduled one is cancelled, then the
                // activity is rebuilt to show the reset state.
                AlarmDbHelper alarmdbhelper = new AlarmDbHelper(activity_, "sqlite.db", null, 8);
                alarmdbhelper.context = activity_;
                alarmdbhelper.getWritableDatabase().execSQL("delete from alarms;");
                alarmdbhelper.close();
                ((PreferencesActivity)t2.activity).recreate();
                return;

            case 1:
                ColorPrefController colorPref = (ColorPrefController)t;
                // This dialog always applies mode 6, while kind 2 uses the controller's own mode.
                colorPref.selector.applyChoice(which, 6);
                ChangeCallback changecallback = colorPref.callback;
                if (changecallback != null) {
                    ((RefreshCallback)changecallback).owner.refresh();
                }
                return;

            case 2:
                ColorPickerPreferenceController pref = (ColorPickerPreferenceController)t;
                pref.selector.applyChoice(which, pref.mode);
                PickerChangeCallback callback = pref.callback;
                if (callback != null) {
                    ((RefreshCallback)callback).notifyChanged();
                }
                return;

            case 0:
                BillingActivity t3 = (BillingActivity)t;
                String.format("selected %d", which);
                // The same product is launched whichever item was clicked.
                t3.launchPurchaseFlow("oneyear");
                return;
        }
    }
}
