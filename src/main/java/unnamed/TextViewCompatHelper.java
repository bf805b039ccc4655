/*
 * Static wrappers around TextView auto-size and font-variation calls, with sizes always given in
 * pixels, plus a shared Paint slot and a font cache.
 */
package unnamed;

import android.graphics.Paint;
import android.util.LruCache;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.Objects;

public abstract class TextViewCompatHelper {

    public static void setAutoSizeUniform(TextView v, int minTextSize, int maxTextSize, int granularity) {
        final int unit = TypedValue.COMPLEX_UNIT_PX;
        // For example, 12, 48 and 2 let the view choose even pixel sizes from 12 to 48.
        v.setAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize, granularity, unit);
    }
    public static void setAutoSizePresetSizes(TextView v, int[] sizes) {
        final int unit = TypedValue.COMPLEX_UNIT_PX;
        v.setAutoSizeTextTypeUniformWithPresetSizes(sizes, unit);
    }

    public static int getAutoSizeStepGranularity(TextView v) {
        return v.getAutoSizeStepGranularity();
    }

    public static String getFontVariationSettings(TextView v) {
        return v.getFontVariationSettings();
    }

    public static void setFontVariationSettingsIfChanged(TextView v,
                                                         String fontVariationSettings) {
        // clearing first makes the view re-apply unchanged settings
        if (Objects.equals(v.getFontVariationSettings(),
                fontVariationSettings)) {
            v.setFontVariationSettings("");
        }
        // The final set always runs; the clear before it runs only when the new value equals the
        // current one.
        v.setFontVariationSettings(fontVariationSettings);
    }

    public static Paint sharedPaint;

    /**
     * Holds at most 30 entries, since LruCache counts each entry as one by default.
     */
    public static final LruCache fontCache = new LruCache(30);
}
