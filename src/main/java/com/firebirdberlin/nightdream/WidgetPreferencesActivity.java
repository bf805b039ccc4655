package com.firebirdberlin.nightdream;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ClockWidgetProvider;
import unnamed.FocusHolder;
import unnamed.SwitchAdapter;

/**
 * The clock widget's settings: glow radius and weather icon size per widget, and a refresh of the
 * widgets. The launcher opens it to configure a new widget.
 */
public class WidgetPreferencesActivity extends Activity {
    // the widget whose settings the screen edits
    public static int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new PreferencesFragment()).commit();
        }
    }

    /** Draws every clock widget again with the stored settings. */
    public void onPreferenceClicked() {
        ClockWidgetProvider.updateAll(this);
    }

    public static class PreferencesFragment extends FocusHolder {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.widget_preferences);
            findPreference("refreshWidgets").setOnPreferenceClickListener(new SwitchAdapter(this, (byte) 0));
        }
    }
}
