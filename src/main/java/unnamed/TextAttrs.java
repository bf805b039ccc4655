/*
 * Lists, in a fixed order, the attribute ids an emoji-aware text field reads in one
 * styled-attributes lookup.
 */
package unnamed;

import com.firebirdberlin.nightdream.R;

/**
 * The text attributes an emoji edit field reads; index 14 is emojiCompatEnabled.
 */
public final class TextAttrs {
    /**
     * obtainStyledAttributes returns values by position in this array, so adding or moving an
     * entry shifts every index readers use, such as 14.
     */
    public static final int[] ATTRS = {android.R.attr.textAppearance, android.R.attr.drawableTop,
            android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight,
            android.R.attr.drawableStart, android.R.attr.drawableEnd, android.R.attr.autoSizeTextType,
            android.R.attr.autoSizeMaxTextSize, android.R.attr.autoSizeMinTextSize, android.R.attr.autoSizeStepGranularity,
            android.R.attr.autoSizePresetSizes, android.R.attr.lineHeight, android.R.attr.firstBaselineToTopHeight,
            R.attr.emojiCompatEnabled};
}
