/*
 * Throws IllegalStateException, with no message, when the condition is false.
 */
package unnamed;

public final class ArrayChecks {
    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}
