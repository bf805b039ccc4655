/*
 * Null and zero-length strings both count as empty; " " does not.
 */
package unnamed;

public final class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
