/*
 * Switches between clock themes kept in SharedPreferences. setActiveTheme saves the current
 * colours, font, transparency, animation flag and particle effect as a JSON profile under the
 * outgoing theme's name. It then restores the incoming theme's saved profile, or writes its preset
 * when none exists. A profile lives under profile_json_<name>, flagged by profile_saved_<name>;
 * clearSavedProfile drops both, so the next switch uses the preset again. All writes share one
 * editor applied once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public final class ThemeManager {
    /** The named themes; "none" is the app's own look and has no entry. */
    public static final HashMap<String, ThemePreset> PRESETS = new HashMap<>();

    static {
        // Only night and ocean have presets; switching to another name without a saved profile
        // changes activeThemePreset and nothing else.
        PRESETS.put("night", new ThemePreset(-6750208, -10092544, -8355712, -10066330, null, 100, false, 1));
        PRESETS.put("ocean", new ThemePreset(-16738680, -16752540, -6697729, -10053121, null, 80, true, 2));
    }

    /**
     * Keeps the settings of the active theme as its profile, then makes name the active theme
     * with its own kept profile, or with its preset when it has none.
     */
    public static void setActiveTheme(Context context, String name) {
        SharedPreferences prefs = ClockSettings.getPreferences(context);
        // On first use nothing is stored, so the current settings are saved as the profile of
        // "none" and return when "none" is chosen again.
        String active = prefs.getString("activeThemePreset", "none");
        SharedPreferences.Editor edit = prefs.edit();
        try {
            JSONObject profile = new JSONObject();
            profile.put("clockColor", prefs.getInt("clockColor", -14575885));
            profile.put("primaryColorNight", prefs.getInt("primaryColorNight", -14796150));
            profile.put("secondaryColor", prefs.getInt("secondaryColor", -4013374));
            profile.put("secondaryColorNight", prefs.getInt("secondaryColorNight", -4013374));
            // With no font set this puts null, which makes JSONObject drop the key; restoring that
            // profile then removes the font setting below.
            profile.put("font", prefs.getString("font", null));
            profile.put("clockBackgroundTransparency", prefs.getInt("clockBackgroundTransparency", 100));
            profile.put("theme_animation_enabled", prefs.getBoolean("theme_animation_enabled", false));
            profile.put("theme_particle_effect", prefs.getString("theme_particle_effect", "1"));
            edit.putString("profile_json_" + active, profile.toString());
            edit.putBoolean("profile_saved_" + active, true);
            edit.putString("activeThemePreset", name);
            // Reads go to the stored prefs, not this pending edit: when name equals the active
            // theme, the values restored are those kept before this call, or the preset.
            if (prefs.getBoolean("profile_saved_" + name, false)) {
                // The getters throw JSONException when a key is missing, which ends the restore.
                JSONObject saved = new JSONObject(prefs.getString("profile_json_" + name, "{}"));
                edit.putInt("clockColor", saved.getInt("clockColor"));
                edit.putInt("primaryColorNight", saved.getInt("primaryColorNight"));
                edit.putInt("secondaryColor", saved.getInt("secondaryColor"));
                edit.putInt("secondaryColorNight", saved.getInt("secondaryColorNight"));
                if (saved.has("font")) {
                    edit.putString("font", saved.getString("font"));
                } else {
                    edit.remove("font");
                }
                edit.putInt("clockBackgroundTransparency", saved.getInt("clockBackgroundTransparency"));
                edit.putBoolean("theme_animation_enabled", saved.getBoolean("theme_animation_enabled"));
                edit.putString("theme_particle_effect", saved.getString("theme_particle_effect"));
            } else if (PRESETS.containsKey(name)) {
                applyPreset(context, edit, PRESETS.get(name));
            }
        } catch (JSONException e) {
            // a damaged kept profile leaves the present settings
        }
        // Also runs after a JSONException, keeping what reached the editor first: the outgoing
        // profile, the new active name and any values already restored.
        edit.apply();
    }

    /** Forgets the kept settings of the theme name. */
    public static void clearSavedProfile(Context context, String name) {
        ClockSettings.getPreferences(context).edit()
                .remove("profile_saved_" + name)
                .remove("profile_json_" + name)
                .apply();
    }

    /** Puts the preset's values into edit; the caller applies it. */
    public static void applyPreset(Context context, SharedPreferences.Editor edit, ThemePreset preset) {
        edit.putInt("clockColor", preset.clockColor);
        edit.putInt("primaryColorNight", preset.primaryColorNight);
        edit.putInt("secondaryColor", preset.secondaryColor);
        edit.putInt("secondaryColorNight", preset.secondaryColorNight);
        if (preset.font != null) {
            edit.putString("font", preset.font);
        } else {
            edit.remove("font");
        }
        edit.putInt("clockBackgroundTransparency", preset.backgroundTransparency);
        edit.putBoolean("theme_animation_enabled", preset.animationEnabled);
        // Stored as text, e.g. 1 becomes "1", matching the getString reads in setActiveTheme.
        edit.putString("theme_particle_effect", String.valueOf(preset.particleEffect));
    }


    /** Sets the app's theme on the activity again. */
    public static void applyTheme(Activity activity) {
        activity.setTheme(activity.getApplicationInfo().theme);
    }

    /** The name of the applied theme preset; "none" when none is. */
    public static String getActiveTheme(Context context) {
        return context.getSharedPreferences(ClockSettings.PREFS_KEY, Context.MODE_PRIVATE).getString("activeThemePreset", "none");
    }
}
