/*
 * When the user lets go of a seek bar, saves its final position to a widget's shared preferences
 * and asks the widget preview to refresh. The type byte picks which setting is written. The
 * preference object supplies the settings store, the widget id and an optional widget provider.
 * Nothing is saved while the bar is being dragged.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.SeekBar;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    public final byte type;

    public final GlowColorPickerPreference preference;

    public SeekBarChangeListener(GlowColorPickerPreference glowColorPickerPreference, byte type) {
        this.type = type;
        this.preference = glowColorPickerPreference;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    // Type 0 stores the glow radius, any other type the weather icon size factor.
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
            case 0:
                GlowColorPickerPreference glowColorPickerPreference = this.preference;
                SettingsController settingsController = glowColorPickerPreference.settings;
                int id = glowColorPickerPreference.widgetId;
                // The position is stored as is, so position 0 stores a glow radius of 0.
                int progress = seekBar.getProgress();
                String key = SettingsController.keyFor(id, "glowRadius");
                SharedPreferences.Editor edit = settingsController.prefs.edit();
                edit.putInt(key, progress);
                // apply updates the in-memory value at once and writes to disk in the background
                // without blocking the caller.
                edit.apply();
                WidgetProvider widgetProvider = glowColorPickerPreference.widgetProvider;
                // With no widget provider, the value is still saved but the preview is not
                // refreshed.
                if (widgetProvider == null) {
                    return;
                }
                ((PreviewRefresher) widgetProvider).refresh();
                return;
            default:
                GlowColorPickerPreference glowColorPickerPreference2 = this.preference;
                SettingsController settingsController2 = glowColorPickerPreference2.settings;
                int id2 = glowColorPickerPreference2.widgetId;
                // The stored factor is one above the bar position, so position 0 stores 1.
                int progress2 = seekBar.getProgress() + 1;
                String key2 = SettingsController.keyFor(id2, "weatherIconSizeFactor");
                SharedPreferences.Editor edit2 = settingsController2.prefs.edit();
                edit2.putInt(key2, progress2);
                edit2.apply();
                WidgetProvider widgetProvider2 = glowColorPickerPreference2.widgetProvider;
                if (widgetProvider2 == null) {
                    return;
                }
                ((PreviewRefresher) widgetProvider2).refresh();
                return;
        }
    }
}
