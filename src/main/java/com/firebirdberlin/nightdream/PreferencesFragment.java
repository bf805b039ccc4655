/*
 * One page of the settings, inflated from one of three XML resources chosen by layout and narrowed
 * to the sub-screen whose key is screen. onCreate reads these from the arguments, then loadScreen
 * inflates the page and registerActions wires its entries to PreferenceActionHandler codes and
 * launchers. Opening a sub-page replaces main_frame with a new PreferencesFragment on the back
 * stack. Lifecycle pairs keep the rest balanced: notificationCheck runs between resume and pause,
 * the change listeners between start and stop, and dialogs are dismissed on destroy. Activity
 * results are routed to the MediaLauncher whose request code matches.
 */
package com.firebirdberlin.nightdream;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceScreen;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.firebirdberlin.nightdream.services.ScreenWatcherService;
import com.firebirdberlin.nightdream.ui.ClockLayoutPreviewPreference;

import java.util.ArrayList;

import unnamed.AdminPolicyHolder;
import unnamed.ClickAction;
import unnamed.ClockSettings;
import unnamed.DelayedAction;
import unnamed.FileSelectDialogFragment;
import unnamed.FocusHolder;
import unnamed.HostActivity;
import unnamed.ImageCopier;
import unnamed.LayoutPreferences;
import unnamed.MediaLauncher;
import unnamed.PreferenceActionHandler;
import unnamed.PreferenceChangeWatcher;
import unnamed.PreferenceDialogListener;
import unnamed.SelectionController;

/**
 * One page of the settings; screen is the key of the page ("" for the root page), or layout the
 * clock layout whose settings page this is (-1 for none).
 */
public class PreferencesFragment extends FocusHolder {
    public final Handler handler = new Handler(Looper.getMainLooper());
    // repeats the notification access check while the notifications page is shown
    public Runnable notificationCheck = new DelayedAction(this, (byte) 22);
    /**
     * The default, used when the arguments name no rootKey, is the root page.
     */
    public String screen = "";
    /**
     * −1 means the general settings; any other value selects the layout XML.
     */
    public int layout = -1;
    public Context context;
    public Activity activity;
    public ClockSettings settings;
    public PreferenceManager preferenceManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
        // These are rebuilt on each attach; registerActions reads getActivity itself rather than
        // these fields.
        this.settings = new ClockSettings(context);
        this.preferenceManager = new PreferenceManager(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.screen = arguments.getString("rootKey", "");
            this.layout = arguments.getInt("layout", -1);
        }
        // The file name is set before loadScreen, so the inflated entries read and write the
        // ClockSettings.PREFS_KEY file.
        getPreferenceManager().setSharedPreferencesName(ClockSettings.PREFS_KEY);
        loadScreen();
    }

    /** Reads the pages again from the XML and shows this fragment's page. */
    public final void refresh() {
        // addPreferencesFromResource adds to the current screen, so clearing it first keeps
        // refresh from showing every entry twice.
        setPreferenceScreen(null);
        loadScreen();
    }

    public final void loadScreen() {
        // Layout −1 loads the general XML; any other value loads the analog or digital layout XML,
        // as LayoutPreferences.isAnalog decides.
        addPreferencesFromResource(this.layout < 0 ? R.xml.preferences
                : LayoutPreferences.isAnalog(this.layout) ? R.xml.preferences_layout_analog : R.xml.preferences_layout_digital);
        if (!this.screen.isEmpty()) {
            // From here on, only the sub-screen with this key is shown.
            setPreferenceScreen((PreferenceScreen) findPreference(this.screen));
        }
        // This runs after the final page is set, so findPreference searches only this page; keys
        // of other pages return null and are skipped.
        registerActions();
    }

    /** A page opens as its own fragment above this one; back returns here. */
    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, android.preference.Preference preference) {
        // an entry naming its own page fragment opens that page
        if (preference.getFragment() != null) {
            // The page named by getFragment is created by class name, without arguments, and back
            // returns here.
            getFragmentManager().beginTransaction()
                    .replace(R.id.main_frame, android.app.Fragment.instantiate(getActivity(), preference.getFragment()))
                    .addToBackStack(null)
                    .commit();
            return true;
        }
        // Entries that are not screens, or screens without a key, keep the default handling.
        if (!(preference instanceof PreferenceScreen) || preference.getKey() == null) {
            return super.onPreferenceTreeClick(preferenceScreen, preference);
        }
        // the framework shows a sub-page as its own dialog before this runs; the page replaces it
        Dialog frameworkPage = ((PreferenceScreen) preference).getDialog();
        if (frameworkPage != null) {
            frameworkPage.dismiss();
        }
        Bundle args = new Bundle();
        args.putString("rootKey", preference.getKey());
        // The key travels as rootKey and is read back in the new page's onCreate.
        showPage(args);
        return true;
    }

    public final void showPage(Bundle args) {
        PreferencesFragment page = new PreferencesFragment();
        // Only the arguments given are set, so a page opened with just rootKey keeps layout −1.
        page.setArguments(args);
        getFragmentManager().beginTransaction()
                .replace(R.id.main_frame, page)
                .addToBackStack(null)
                .commit();
    }

    /** The settings page of the clock layout now chosen. */
    public final void showLayoutPage() {
        Bundle args = new Bundle();
        // A fresh ClockSettings is read so that a layout chosen after attach is used, not the one
        // in this.settings.
        args.putInt("layout", new ClockSettings(this.context).clockLayout);
        showPage(args);
    }

    /** The font file dialog; unpaid, its button leads to the purchase dialog (ActionClickListener 2). */
    public final boolean showFontDialog(ClockLayoutPreviewPreference preview) {
        FileSelectDialogFragment dialog = new FileSelectDialogFragment();
        dialog.proUnlocked = unnamed.Preferences.getInstance(this.context).isEnabled("pro");
        SelectionController selection = new SelectionController();
        selection.listener = new PreferenceDialogListener(preview);
        dialog.fontItem = new ClickAction(selection, (byte) 26);
        dialog.show(getFragmentManager(), "font");
        // Returning true marks the click as handled.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check is posted on every resume and removed on pause, so it never runs for a hidden
        // page.
        handler.post(notificationCheck);
    }

    @Override
    public void onPause() {
        handler.removeCallbacks(notificationCheck);
        super.onPause();
    }

    // --- the settings actions, PreferenceActionHandler ---
    public Context activityContext;
    // the fragment's view while it exists
    public View view;
    /**
     * This is registered in onStart and unregistered in onStop, together with serviceWatcher.
     */
    public final PreferenceChangeWatcher preferenceListener = new PreferenceChangeWatcher(this);
    // the background service runs while a setting that needs it is on
    public final SharedPreferences.OnSharedPreferenceChangeListener serviceWatcher = (preferences, key) -> {
        // Only these two keys can change whether ScreenWatcherService should run.
        if ("handle_power".equals(key) || "standbyEnabledWhileDisconnected".equals(key)) {
            ScreenWatcherService.conditionallyStart(this.context);
        }
    };
    // dialogs of this page, dismissed with it
    public final ArrayList<Dialog> dialogs = new ArrayList<>();
    /**
     * The request codes 11–15 must stay distinct, because onActivityResult hands each result to
     * the first launcher with a matching code.
     */
    public final MediaLauncher backupLauncher = new MediaLauncher(this, 11, new PreferenceActionHandler(this, (byte) 19), (byte) 0);
    public final MediaLauncher importLauncher = new MediaLauncher(this, 12, new PreferenceActionHandler(this, (byte) 9), (byte) 0);
    public final MediaLauncher imagePickerLauncher = new MediaLauncher(this, 13, new PreferenceActionHandler(this, (byte) 17), (byte) 1);
    public final MediaLauncher mediaPickerLauncher = new MediaLauncher(this, 14, new PreferenceActionHandler(this, (byte) 16), (byte) 2);
    public final MediaLauncher layoutImportLauncher = new MediaLauncher(this, 15, new PreferenceActionHandler(this, (byte) 15), (byte) 3);
    public ImageCopier imageCopier;
    public AdminPolicyHolder adminPolicy;

    /** Joins the action entries of the shown page to their PreferenceActionHandler. */
    public final void registerActions() {
        this.activityContext = getActivity();
        this.imageCopier = new ImageCopier(this.activityContext);
        this.adminPolicy = new AdminPolicyHolder(getActivity());
        // Both donation_play and purchase use action 0.
        setAction("donation_play", (byte) 0);
        setAction("purchase", (byte) 0);
        setAction("chooseBackgroundImage", (byte) 1);
        setAction("chooseBackgroundImages", (byte) 2);
        setAction("featureRequest", (byte) 3);
        setAction("resetTheme", (byte) 4);
        setAction("recommendApp", (byte) 5);
        setAction("backupPreferences", (byte) 6);
        setAction("exportAppInfo", (byte) 8);
        setAction("restorePreferences", (byte) 9);
        setAction("uninstallApp", (byte) 10);
        setAction("resetToDefaults", (byte) 11);
        setAction("bugReport", (byte) 12);
        android.preference.Preference handlePower = findPreference("handle_power");
        if (handlePower != null) {
            handlePower.setOnPreferenceChangeListener(new unnamed.SwitchAdapter(getActivity(), (byte) 0));
        }
        android.preference.Preference theme = findPreference("themePreset");
        if (theme != null) {
            theme.setOnPreferenceChangeListener(new PreferenceActionHandler(this, (byte) 0));
        }
        ClockLayoutPreviewPreference preview = (ClockLayoutPreviewPreference) findPreference("clockLayoutPreview");
        if (preview != null) {
            // A layout import asks for JSON files only.
            preview.importAction = () -> layoutImportLauncher.launch("application/json", null);
            // The settings button appears only on general pages; a layout page has no layout page
            // of its own to open.
            preview.settingsAction = this.layout < 0 ? this::showLayoutPage : null;
        }
        android.preference.Preference font = findPreference("font");
        if (font != null) {
            // preview may be null when the page has no layout preview.
            font.setOnPreferenceClickListener(entry -> showFontDialog(preview));
        }
    }

    private void setAction(String key, byte action) {
        android.preference.Preference preference = findPreference(key);
        // A key missing from this page is skipped silently.
        if (preference != null) {
            preference.setOnPreferenceClickListener(new PreferenceActionHandler(this, action));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(preferenceListener);
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(serviceWatcher);
    }

    @Override
    public void onStop() {
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(preferenceListener);
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(serviceWatcher);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        for (Dialog dialog : dialogs) {
            dialog.dismiss();
        }
        dialogs.clear();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The first launcher with a matching code takes the result; only unmatched codes reach
        // super.
        for (MediaLauncher launcher : new MediaLauncher[]{backupLauncher, importLauncher, imagePickerLauncher, mediaPickerLauncher, layoutImportLauncher}) {
            if (launcher.requestCode == requestCode) {
                launcher.onResult(resultCode, data);
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final HostActivity getHostActivity() {
        // The cast fails at runtime if the hosting activity is not a HostActivity.
        return (HostActivity) getActivity();
    }

    /** Reads the settings again into the shown page. */
    public final void reloadPreferences() {
        refresh();
    }

    /** Opens an e-mail to the app's feedback address with the subject. */
    public final void openFeedback(String subject) {
        // ACTION_SENDTO with a mailto URI limits the choice to e-mail apps; the address comes from
        // a string resource.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // The subject is also used as the chooser's title.
        startActivity(Intent.createChooser(intent, subject));
    }
    // --- end of the settings actions ---

    public final Preference findCompatPreference(String key) {
        return (Preference) findPreference(key);
    }
}
