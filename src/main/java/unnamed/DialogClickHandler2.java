/*
 * Dispatches a dialog click to one of several actions chosen by kind, casting target to the type
 * that action needs. Kind 0 starts a purchase, and kinds 1 and 2 apply a colour choice and notify
 * a listener. Kind 3 resets every setting and alarm, kind 4 turns off power handling and stops the
 * screen watcher service, and any other kind reapplies window settings. A target whose type does
 * not fit the kind makes the cast throw ClassCastException.
 */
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

public final class DialogClickHandler2 implements DialogInterface.OnClickListener{
    /**
     * Values 0 to 4 have their own cases, and every other value falls to the default branch.
     */
    public final byte kind;
    public final Object target;


    public DialogClickHandler2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (kind)
        {
            case 4:
                // BackgroundServiceDialogFragment
                BackgroundServiceDialogFragment dialogFragment = (BackgroundServiceDialogFragment)target;
                ClockSettings settings = new ClockSettings(dialogFragment.requireContext());
                SharedPreferences.Editor editor = settings.preferences.edit();
                editor.putBoolean("handle_power", false);
                editor.putBoolean("standbyEnabledWhileDisconnected", false);
                editor.apply();
                Context context = dialogFragment.requireContext();
                // The service is stopped only when it reports itself running. The preference
                // changes above are applied asynchronously with apply.
                if (ScreenWatcherService.isRunning) {
                    context.stopService(new Intent(context, ScreenWatcherService.class));
                }
                return;

            default:
                HostView hostView = (HostView)target;
                // The view's context must be a HostActivity, otherwise this cast fails.
                Activity activity = (HostActivity)hostView.getContext();
                ServiceUtils.applyWindowSettings(activity.getWindow());
                return;

            case 3:
                //com.firebirdberlin.nightdream.PreferencesFragment
                PreferencesFragment fragment = (PreferencesFragment)target;
                ClockSettings setting = fragment.settings;
                SharedPreferences.Editor resetEditor = setting.preferences.edit();
                // Clearing removes every stored preference. The last review request time is taken
                // from the settings object and written back, so it survives the reset.
                resetEditor.clear();
                resetEditor.putLong("lastReviewRequestTime", setting.lastReviewRequestTime);
                resetEditor.apply();
                PreferenceScreen screen = fragment.preferenceManager.preferenceScreen;
                // Children are removed while holding the screen's lock, so the list cannot change
                // elsewhere while it is being emptied.
                synchronized(screen) {
                    ArrayList preferences = screen.preferences;
                    int count = preferences.size();
                    // The loop counts down the original size but always removes index 0, so each
                    // pass drops the current head. With 3 preferences, the head is removed three
                    // times and none are left.
                    for (int index = count - 1; index >= 0; index--) {
                        Preference first = (Preference)preferences.get(0);
                        screen.removeChild(first);
                    }
                }
                PreferenceRefresher preferenceRefresher = screen.refresher;
                if (preferenceRefresher != null) {
                    Handler handler = preferenceRefresher.handler;
                    DelayedAction syncTask = preferenceRefresher.syncTask;
                    // Removing the pending sync task before posting it again leaves exactly one
                    // queued run on the handler.
                    handler.removeCallbacks(syncTask);
                    handler.post(syncTask);
                }
                // Alarms scheduled with the system are cancelled, and then the alarms table is
                // emptied. The activity is then recreated so the screen is rebuilt from the
                // cleared settings.
                WakeUpReceiver.cancelAlarm(fragment.activity);
                Activity hostActivity = fragment.activity;
                AlarmDbHelper dbHelper = new AlarmDbHelper(hostActivity, "sqlite.db", null, 8);
                dbHelper.context = hostActivity;
                dbHelper.getWritableDatabase().execSQL("delete from alarms;");
                dbHelper.close();
                ((PreferencesActivity)fragment.activity).recreate();
                return;

            case 1:
                ColorPrefController colorPref = (ColorPrefController)target;
                // The colour preference always passes mode 6, whereas the picker below passes its
                // own mode.
                colorPref.selector.applyChoice(which, 6);
                ChangeCallback changeCallback = colorPref.callback;
                if (changeCallback != null) {
                    ((RefreshCallback)changeCallback).owner.refresh();
                }
                return;

            case 2:
                ColorPickerPreferenceController pref = (ColorPickerPreferenceController)target;
                pref.selector.applyChoice(which, pref.mode);
                PickerChangeCallback callback = pref.callback;
                if (callback != null) {
                    ((RefreshCallback)callback).notifyChanged();
                }
                return;

            case 0:
                BillingActivity billingActivity = (BillingActivity)target;
                String.format("selected %d", which);
                // The purchase always uses the "oneyear" product, whichever button was clicked.
                billingActivity.launchPurchaseFlow("oneyear");
                return;
        }
    }
}
