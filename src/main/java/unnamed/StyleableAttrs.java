package unnamed;

/**
 * An entry's position in its array is the index used to read that attribute, so reordering shifts
 * every index. Entries are in ascending order.
 */
public abstract class StyleableAttrs {
    public static final int[] preferenceAttrs = new int[] {
            16843173, 16843551, 16844359, 2130968633, 2130969431};
    public static final int[] colorPickerAttrs = new int[] {
            2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289,
            2130969290};
    public static final int[] pickerViewAttrs = new int[] {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969280, 2130969291, 2130969292,
            2130969293, 2130970268};
    /**
     * Each value here also appears in colorPickerAttrs or pickerViewAttrs.
     */
    public static final int[] colorPickerSubsetAttrs = new int[] {
            2130969289, 2130969290, 2130969292
    };
    public static final int[] viewAttrs = new int[] {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051
    };

    public static final int[] themeAttrs = new int[] {
        16843173, 16844052
    };
}
