/*
 * Small helpers: a null-safe enum ordinal, two-string concatenation, and appending two strings to
 * a builder.
 */
package unnamed;

public final class ExceptionUtil {
    // the position of an enum value, -1 for none
    public static int ordinal(Enum value) {
        return value == null ? -1 : value.ordinal();
    }

    /**
     * A null argument becomes the text "null".
     */
    public static String join(String first, String second) {
        return first + second;
    }

    /**
     * The builder itself is changed, not only the returned text.
     */
    public static String appendAll(StringBuilder builder, String middle, String end) {
        return builder.append(middle).append(end).toString();
    }
}
