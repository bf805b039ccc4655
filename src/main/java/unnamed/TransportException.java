/*
 * A GenericException subclass with no members, letting catch blocks tell this case apart.
 */
package unnamed;

public class TransportException extends GenericException {
}
