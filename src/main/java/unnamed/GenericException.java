/*
 * Checked exception offering a no-argument constructor and a cause-wrapping constructor.
 */
package unnamed;

public class GenericException extends Exception {
    public GenericException() {
    }

    public GenericException(Throwable cause) {
        super(cause);
    }
}
