/*
 * Throws NullPointerException when the value is null and does nothing otherwise.
 */
package unnamed;

public final class Checks {
    public static void notNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
