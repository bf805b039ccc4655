/*
 * A preference whose layout holds two seek bars for one widget. onBindView loads each bar from the
 * per-widget key built by SettingsController.keyFor and attaches a SeekBarChangeListener: type 0
 * for the glow radius and type 1 for the icon size. The widget id is copied from
 * WidgetPreferencesActivity when the preference is constructed, so that value must already be set
 * then.
 */
package unnamed;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import com.firebirdberlin.nightdream.R;
import com.firebirdberlin.nightdream.WidgetPreferencesActivity;

/**
 * The look of one clock widget: two seek bars for the glow radius and the weather icon size; each
 * value is stored for the widget when the thumb is released.
 */
public final class GlowColorPickerPreference extends Preference {
    public final SettingsController settings;
    public final int widgetId;
    public final WidgetProvider widgetProvider;

    public GlowColorPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.glow_color_picker_preference);
        this.settings = new SettingsController(context);
        this.widgetId = WidgetPreferencesActivity.appWidgetId;
        this.widgetProvider = new PreviewRefresher(context);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        SeekBar glowRadius = (SeekBar) view.findViewById(R.id.glowRadiusSeekBar);
        // An unset glow radius shows ClockWidgetProvider.GLOW_RADIUS.
        glowRadius.setProgress(this.settings.prefs.getInt(SettingsController.keyFor(this.widgetId, "glowRadius"), ClockWidgetProvider.GLOW_RADIUS));
        glowRadius.setOnSeekBarChangeListener(new SeekBarChangeListener(this, (byte) 0));
        SeekBar iconSize = (SeekBar) view.findViewById(R.id.weatherIconSizeSeekBar);
        // The bar is zero-based while the stored factor starts at 1; the default factor 3 shows as
        // progress 2.
        iconSize.setProgress(this.settings.prefs.getInt(SettingsController.keyFor(this.widgetId, "weatherIconSizeFactor"), 3) - 1);
        iconSize.setOnSeekBarChangeListener(new SeekBarChangeListener(this, (byte) 1));
    }
}
