/*
 * A checked wrapper for the JSON failure that ServiceItemWrapper throws.
 */
package unnamed;

public final class ServiceItemException extends Exception {
    public ServiceItemException(Throwable cause) {
        super(cause);
    }
}
