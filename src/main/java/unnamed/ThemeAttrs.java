/*
 * Holds a public static array of eight int constants.
 */
package unnamed;

public abstract class ThemeAttrs {

    public static final int[] themeAttributeIds = {2130969049, 2130969050, 2130969052, 2130969053, 2130969057, 2130969058, 2130969059, 2130969060};
}
