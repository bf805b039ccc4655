/*
 * Holds the attribute id arrays for styled attribute lookups, each mixing framework ids from
 * android.R.attr with numeric ids defined in the app's package.
 */
package unnamed;

/**
 * If an array is passed to obtainStyledAttributes, an id's position is the index it is read back
 * at, so reordering entries changes which value each index returns.
 */
public abstract class StyleableAttrs {
    public static final int[] preferenceAttrs = new int[] {
            android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, 2130968633, 2130969431};
    public static final int[] colorPickerAttrs = new int[] {
            2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289,
            2130969290};
    public static final int[] pickerViewAttrs = new int[] {
            android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, 2130969280, 2130969291, 2130969292,
            2130969293, 2130970268};
    /**
     * Every id here also appears in a larger array: 2130969289 and 2130969290 are in
     * colorPickerAttrs, and 2130969292 is in pickerViewAttrs.
     */
    public static final int[] colorPickerSubsetAttrs = new int[] {
            2130969289, 2130969290, 2130969292
    };
    public static final int[] viewAttrs = new int[] {
            android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor,
            android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY
    };

    public static final int[] themeAttrs = new int[] {
        android.R.attr.color, android.R.attr.offset
    };
}
