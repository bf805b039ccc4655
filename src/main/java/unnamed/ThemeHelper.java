/*
 * Each helper reads one theme attribute through obtainStyledAttributes and recycles the TypedArray
 * before returning; applyProgressTint uses useLightColors to pick white or black.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.widget.ProgressBar;

/** Colours of the cast dialogs taken from the context's theme. */
public final class ThemeHelper {

    /** Light colours sit on a dark background. */
    public static boolean useLightColors(Context context) {
        TypedArray values = context.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        // White is assumed when the theme sets no colorBackground, so such a theme counts as
        // light.
        int background = values.getColor(0, Color.WHITE);
        values.recycle();
        // E.g. black has luminance 0 and gives light colours; white has 1 and does not.
        return Color.luminance(background) < 0.5f;
    }

    public static float getDisabledAlpha(Context context) {
        TypedArray values = context.obtainStyledAttributes(new int[]{android.R.attr.disabledAlpha});
        float alpha = values.getFloat(0, 0.5f);
        values.recycle();
        return alpha;
    }

    public static void applyProgressTint(Context context, ProgressBar progressBar) {
        if (progressBar == null) {
            return;
        }
        int color = useLightColors(context) ? Color.WHITE : Color.BLACK;
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
    }
}
