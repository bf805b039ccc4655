/*
 * Throws IllegalStateException with the message, so it never returns normally.
 */
package unnamed;

public final class StateChecks {
    public static void reportIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
