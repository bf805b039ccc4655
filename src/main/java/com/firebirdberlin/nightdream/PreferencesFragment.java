package com.firebirdberlin.nightdream;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.preference.Preference;

import unnamed.FocusHolder;

/**
 * One page of the settings; screen is the key of the page ("" for the root page).
 */
public class PreferencesFragment extends FocusHolder {
    public final Handler handler = new Handler(Looper.getMainLooper());
    // repeats the notification access check while the notifications page is shown
    public Runnable notificationCheck;
    public String screen = "";
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.screen = arguments.getString("rootKey", "");
        }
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
