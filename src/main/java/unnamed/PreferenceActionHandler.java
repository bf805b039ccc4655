/*
 * Handles actions from a preferences screen through three callbacks: activity results, preference
 * changes and preference clicks. The constructor's action byte chooses the branch inside
 * onActivityResult and onPreferenceClick. Results cover permission replies, picked files and
 * images, and backup export or import. Clicks launch pickers, share and document intents, dialogs
 * and a theme reset. Theme change and theme reset both detach the fragment's preference listener
 * during their bulk writes and reattach it afterwards.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.preference.Preference;

import com.firebirdberlin.nightdream.NightDreamActivity;
import com.firebirdberlin.nightdream.PreferencesActivity;
import com.firebirdberlin.nightdream.PreferencesFragment;
import com.firebirdberlin.nightdream.R;
import com.firebirdberlin.nightdream.ui.ClockLayoutPreviewPreference;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

public final class PreferenceActionHandler implements PreferenceChangeListener, PreferenceClickListener, ActivityResultCallback {
    /**
     * This one value picks the branch in both switches below, so each instance serves a single
     * action.
     */
    public final byte action;
    public final PreferencesFragment fragment;

    public PreferenceActionHandler(PreferencesFragment preferencesFragment, byte action) {
        this.action = action;
        this.fragment = preferencesFragment;
    }

    @Override // unnamed.ActivityResultCallback
    public final void onActivityResult(Object result) {
        PreferencesFragment preferencesFragment = this.fragment;
        switch (this.action) {
            // Actions 7 and 14 get a permission result as a Boolean. Only a denial produces
            // feedback, in the form of a long toast.
            case 7:
                if (!((Boolean) result).booleanValue()) {
                    Toast.makeText(preferencesFragment.getHostActivity(), "Permission denied !", Toast.LENGTH_LONG).show();
                    return;
                }
                return;
            case 14:
                if (!((Boolean) result).booleanValue()) {
                    Toast.makeText(preferencesFragment.getHostActivity(), "Permission denied !", Toast.LENGTH_LONG).show();
                    return;
                }
                return;
            case 15:
                // Action 15 imports a clock layout from the picked document. A null uri, a missing
                // preview preference or a null stream returns without any message.
                Uri uri = (Uri) result;
                if (uri != null) {
                    ClockLayoutPreviewPreference clockLayoutPreviewPreference = (ClockLayoutPreviewPreference) preferencesFragment.findCompatPreference("clockLayoutPreview");
                    if (clockLayoutPreviewPreference != null) {
                        Context context = clockLayoutPreviewPreference.context;
                        // Import requires the "actions" purchase. Without it, the user sees a
                        // toast saying import requires the paid version.
                        if (clockLayoutPreviewPreference.isPurchased("actions")) {
                            try (InputStream openInputStream = context.getContentResolver().openInputStream(uri)) {
                                if (openInputStream != null) {
                                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openInputStream));
                                    StringBuilder sb = new StringBuilder();
                                    while (true) {
                                        // readLine removes line breaks, so the lines are joined
                                        // without separators before the text is parsed as JSON.
                                        String readLine = bufferedReader.readLine();
                                        if (readLine == null) {
                                            break;
                                        } else {
                                            sb.append(readLine);
                                        }
                                    }
                                    openInputStream.close();
                                    ClockSettings clockSettings = new ClockSettings(context);
                                    // Import options come from the stored clock setting under the
                                    // import key, which defaults to true.
                                    ImportOptions options = ClockLayoutImporter.options(clockSettings.getSetting(clockSettings.importKey, true));
                                    new ClockLayoutImporter(context, options).importJson(sb.toString());
                                    clockLayoutPreviewPreference.refresh();
                                    Toast.makeText(context, "Settings imported successfully", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                return;
                            } catch (Exception unused) {
                                Toast.makeText(context, "Import failed: invalid file", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        Toast.makeText(context, R.string.import_preferences_requires_pro, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;
                }
                return;
            case 16:
                // Action 16 saves one picked background image. The backgroundImages directory is
                // deleted and recreated first, so earlier images are discarded.
                Uri imageUri = (Uri) result;
                if (imageUri != null) {
                    imageUri.toString();
                    File file = new File(preferencesFragment.activityContext.getFilesDir() + "/backgroundImages");
                    if (file.exists()) {
                        ServiceUtils.deleteDirectory(file);
                    }
                    // A failed mkdirs is not treated as an error, and the image copy is still
                    // attempted.
                    if (!file.mkdirs()) {
                        file.toString();
                    }
                    String theme = ThemeManager.getActiveTheme(preferencesFragment.activityContext);
                    // For the theme "none" the file is named image_0.jpg. For any other theme, the
                    // name is prefixed with "theme_", the theme and "_".
                    String prefix = "none".equals(theme) ? "" : NetworkHelper.concat("theme_", theme, "_");
                    ServiceUtils.copyImage(preferencesFragment.activityContext, imageUri, file, prefix.concat("image_0.jpg"));
                    return;
                }
                return;
            case 17:
                // Action 17 handles a multi-image pick. A null or empty list leaves the existing
                // images untouched. Otherwise the directory is reset and the copier writes every
                // picked image into it.
                List list = (List) result;
                if (list == null || list.isEmpty()) {
                    return;
                }
                list.size();
                File file2 = new File(preferencesFragment.activityContext.getFilesDir() + "/backgroundImages");
                if (file2.exists()) {
                    ServiceUtils.deleteDirectory(file2);
                }
                if (!file2.mkdirs()) {
                    file2.toString();
                }
                preferencesFragment.imageCopier.copyImages(list, file2);
                return;
            case 18:
                Boolean bool = (Boolean) result;
                preferencesFragment.imagePickerLauncher.launch(new String[]{"image/*"}, null);
                return;
            case 19:
                ActivityResult activityResult = (ActivityResult) result;
                int resultCode = activityResult.resultCode;
                Intent intent = activityResult.data;
                // A cancelled dialog or a missing target uri returns without
                // exporting.
                if (resultCode != Activity.RESULT_OK || intent == null || intent.getData() == null) {
                    return;
                }
                Uri data = intent.getData();
                JsonExporter jsonExporter = new JsonExporter(preferencesFragment.getHostActivity(), (byte) 0);
                // Export work is split across two executors. One runs the export callback, and the
                // background executor writes to the chosen uri.
                jsonExporter.executor.execute(new ExportCallback(jsonExporter, (byte) 0));
                jsonExporter.backgroundExecutor.execute(new TaskRunnable(jsonExporter, data, (byte) 27));
                return;
            default:
                // Every other action is treated as an import result. A successful pick is read
                // with a mode-1 exporter, which reports back to the fragment through the callback.
                ActivityResult activityResult2 = (ActivityResult) result;
                int resultCode2 = activityResult2.resultCode;
                Intent intent2 = activityResult2.data;
                if (resultCode2 != Activity.RESULT_OK || intent2 == null || intent2.getData() == null) {
                    return;
                }
                new JsonExporter(preferencesFragment.getHostActivity(), (byte) 1).importFrom(intent2.getData(), new FragmentTaskCallback(preferencesFragment, (byte) 2));
                return;
        }
    }

    @Override // unnamed.PreferenceChangeListener
    public final boolean onPreferenceChange(Serializable serializable) {
        PreferencesFragment preferencesFragment = this.fragment;
        PreferenceChangeWatcher listener = preferencesFragment.preferenceListener;
        // The new preference value is expected to be the theme name String.
        String theme = (String) serializable;
        SharedPreferences preferences = preferencesFragment.preferenceManager.getSharedPreferences();
        // The listener is detached while the theme is applied and preferences reload, so those
        // bulk writes do not reach it. It is reattached afterwards. getSharedPreferences() may return null.
        if (preferences != null) {
            preferences.unregisterOnSharedPreferenceChangeListener(listener);
        }
        ThemeManager.setActiveTheme(preferencesFragment.activityContext, theme);
        preferencesFragment.reloadPreferences();
        if (preferences != null) {
            preferences.registerOnSharedPreferenceChangeListener(listener);
        }
        View view = preferencesFragment.view;
        if (view != null) {
            MessageBar.make(view, view.getResources().getText(R.string.theme_updated), -1).show();
        }
        // Always returns true, even when the preferences object or the view is null.
        return true;
    }

    @Override // unnamed.PreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        PreferencesFragment preferencesFragment = this.fragment;
        switch (this.action) {
            // Action 0 shows the donation dialog for the "donation_play" key and the subscription
            // info for any other key.
            case 0:
                String key = preference.getKey();
                // Assumes the host context is a PreferencesActivity. Any other context throws
                // ClassCastException here.
                BillingActivity preferencesActivity = (PreferencesActivity) preferencesFragment.activityContext;
                if ("donation_play".equals(key)) {
                    preferencesActivity.showDonationDialog();
                } else {
                    preferencesActivity.showSubscriptionInfo();
                }
                return true;
            case 1:
                MediaLauncher mediaLauncher = preferencesFragment.mediaPickerLauncher;
                MediaPickerSupport.check();
                // The second media type assignment wins, so the request that is launched is
                // image-only.
                PickMediaRequest mediaRequest = new PickMediaRequest();
                mediaRequest.mediaType = ImageAndVideoMediaType.INSTANCE;
                MediaPickerSupport.check();
                mediaRequest.mediaType = ImageOnlyMediaType.INSTANCE;
                mediaLauncher.launch(mediaRequest, null);
                return true;
            case 2:
                preferencesFragment.imagePickerLauncher.launch(new String[]{"image/*"}, null);
                return true;
            // This default branch handles every action not listed, such as 3, by opening feedback.
            // Its position before case 4 does not change which case matches.
            default:
                preferencesFragment.openFeedback("Feature request");
                return true;
            case 4:
                // Action 4 resets the active theme preset. The listener is detached for the batch
                // of writes below, as in onPreferenceChange.
                PreferenceChangeWatcher listener = preferencesFragment.preferenceListener;
                SharedPreferences preferences = preferencesFragment.preferenceManager.getSharedPreferences();
                if (preferences != null) {
                    preferences.unregisterOnSharedPreferenceChangeListener(listener);
                }
                Context context = preferencesFragment.activityContext;
                SharedPreferences sharedPreferences = context.getSharedPreferences("NightDream preferences", Context.MODE_PRIVATE);
                String presetName = sharedPreferences.getString("activeThemePreset", "none");
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // The saved profile keys are removed for whatever preset is active, including
                // "none".
                edit.remove("profile_saved_" + presetName);
                edit.remove("profile_json_" + presetName);
                // The base preset "none" gets fixed default colours, transparency 100, animation
                // off and particle effect "1", and its stored font is removed. A named preset
                // found in PRESETS is applied again from its definition. An unknown name only
                // loses its two profile keys.
                if ("none".equals(presetName)) {
                    edit.putInt("clockColor", -14575885);
                    edit.putInt("primaryColorNight", -14796150);
                    edit.putInt("secondaryColor", -4013374);
                    edit.putInt("secondaryColorNight", -4013374);
                    edit.remove("font");
                    edit.putInt("clockBackgroundTransparency", 100);
                    edit.putBoolean("theme_animation_enabled", false);
                    edit.putString("theme_particle_effect", String.valueOf(1));
                } else {
                    ThemePreset preset = (ThemePreset) ThemeManager.PRESETS.get(presetName);
                    if (preset != null) {
                        ThemeManager.clearSavedProfile(context, presetName);
                        ThemeManager.applyPreset(context, edit, preset);
                    }
                }
                // All edits are applied in one batch before the fragment reloads, so the reload
                // reads the reset values.
                edit.apply();
                new ClockSettings(context);
                preferencesFragment.reloadPreferences();
                if (preferences != null) {
                    preferences.registerOnSharedPreferenceChangeListener(listener);
                }
                View view = preferencesFragment.view;
                if (view != null) {
                    MessageBar.make(view, view.getResources().getText(R.string.theme_reset_to_defaults), -1).show();
                }
                return true;
            case 5:
                String subject = preferencesFragment.getResources().getString(R.string.recommend_app_subject);
                String chooserTitle = preferencesFragment.getResources().getString(R.string.recommend_app_desc);
                // Action 5 opens a chooser for sharing a plain-text recommendation with a subject
                // and a fixed address.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", subject);
                intent.putExtra("android.intent.extra.TEXT", "https://app.example/");
                preferencesFragment.startActivity(Intent.createChooser(intent, chooserTitle));
                return true;
            case 6:
                // Action 6 creates a backup document whose suggested name embeds the current local
                // time, formatted as yyyyMMdd-HHmmss, and ends with .ndb.
                String format = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault()).format(new Date());
                Intent backupIntent = new Intent("android.intent.action.CREATE_DOCUMENT");
                backupIntent.addCategory("android.intent.category.OPENABLE");
                backupIntent.setType("application/x-nightdream-backup");
                backupIntent.putExtra("android.intent.extra.TITLE", "nightdream_backup_".concat(format).concat(".ndb"));
                preferencesFragment.backupLauncher.launch(backupIntent, null);
                return true;
            case 8:
                // Action 8 starts an export on the same pair of executors as action 19, but with
                // different callback modes.
                JsonExporter jsonExporter = new JsonExporter(preferencesFragment.getHostActivity(), (byte) 0);
                jsonExporter.executor.execute(new ExportCallback(jsonExporter, (byte) 3));
                jsonExporter.backgroundExecutor.execute(new ExportCallback(jsonExporter, (byte) 4));
                return true;
            case 9:
                HostActivity hostActivity = preferencesFragment.getHostActivity();
                Executors.newSingleThreadExecutor();
                Preferences checker = Preferences.getInstance(hostActivity);
                // Action 9 opens a document picker for any type only when either purchase is
                // present. Otherwise it shows the subscription info, provided the host activity is
                // not null.
                if (checker.isPurchased("actions") || checker.isPurchased("oneyear")) {
                    Intent importIntent = new Intent("android.intent.action.OPEN_DOCUMENT");
                    importIntent.addCategory("android.intent.category.OPENABLE");
                    importIntent.setType("*/*");
                    preferencesFragment.importLauncher.launch(importIntent, null);
                } else {
                    BillingActivity billingActivity = (PreferencesActivity) preferencesFragment.activityContext;
                    if (billingActivity != null) {
                        billingActivity.showSubscriptionInfo();
                    }
                }
                return true;
            case 10:
                AdminPolicyHolder adminPolicyHolder = preferencesFragment.adminPolicy;
                ComponentName componentName = (ComponentName) adminPolicyHolder.adminComponent;
                DevicePolicyManager devicePolicyManager = (DevicePolicyManager) adminPolicyHolder.devicePolicyManager;
                // Action 10 first removes this app's device admin when it is active, then starts
                // the uninstall screen for the app's package. With no DevicePolicyManager, the
                // admin step is skipped.
                if (devicePolicyManager == null ? false : devicePolicyManager.isAdminActive(componentName)) {
                    devicePolicyManager.removeActiveAdmin(componentName);
                }
                Uri packageUri = Uri.parse("package:" + NightDreamActivity.class.getPackage().getName());
                preferencesFragment.startActivity(new Intent("android.intent.action.DELETE", packageUri));
                return true;
            case 11:
                AlertDialogBuilder thankYouDialogBuilder = new AlertDialogBuilder(preferencesFragment.activityContext);
                AlertDialogBuilder titledBuilder = thankYouDialogBuilder.setTitle(preferencesFragment.getResources().getString(R.string.confirm_reset));
                String message = preferencesFragment.getResources().getString(R.string.confirm_reset_question);
                titledBuilder.params.message = message;
                // Action 11 asks for confirmation, and only OK runs the reset handler. The dialog
                // is added to the fragment's dialog list so the fragment keeps a reference to it.
                titledBuilder.setNegativeButton(android.R.string.cancel, null).setPositiveButton(android.R.string.ok, new DialogClickHandler2(preferencesFragment, (byte) 3));
                Dialog dialog = thankYouDialogBuilder.create();
                preferencesFragment.dialogs.add(dialog);
                dialog.show();
                return true;
            case 12:
                // Action 12 opens feedback with a bug-report subject that includes the version
                // text.
                preferencesFragment.openFeedback("Bug report: version 2.11.44");
                return true;
        }
    }
}
