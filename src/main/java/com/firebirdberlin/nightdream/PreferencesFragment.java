package com.firebirdberlin.nightdream;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import unnamed.ClockSettings;
import unnamed.DelayedAction;
import unnamed.FocusHolder;

/**
 * One page of the settings; screen is the key of the page ("" for the root page).
 */
public class PreferencesFragment extends FocusHolder {
    public final Handler handler = new Handler(Looper.getMainLooper());
    // repeats the notification access check while the notifications page is shown
    public Runnable notificationCheck = new DelayedAction(this, (byte) 22);
    public String screen = "";
    public Context context;
    public Activity activity;
    public ClockSettings settings;
    public PreferenceManager l0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
        this.settings = new ClockSettings(context);
        this.l0 = new PreferenceManager(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.screen = arguments.getString("rootKey", "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.post(notificationCheck);
    }

    @Override
    public void onPause() {
        handler.removeCallbacks(notificationCheck);
        super.onPause();
    }

    public final boolean r() {
        return isAdded();
    }

    public final Preference Y(String key) {
        return (Preference) findPreference(key);
    }

    public final String n(int resId) {
        return getString(resId);
    }
}
