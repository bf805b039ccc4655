/*
 * Thirteen attribute ids: the platform minWidth and minHeight, followed by eleven app resource
 * ids.
 */
package unnamed;

public abstract class StyleableAttributes {
   public static final int[] attributeIds = {android.R.attr.minWidth, android.R.attr.minHeight, 0x7F0400B4, 0x7F0400B5, 0x7F0400B6, 0x7F0400B8, 0x7F0400B9, 0x7F0400BA, 0x7F0401AB, 0x7F0401AC, 0x7F0401AE, 0x7F0401AF, 0x7F0401B1};
}
