/*
 * Always throws IllegalArgumentException with the given message and never returns.
 */
package unnamed;

public final class ArgChecks {
    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
