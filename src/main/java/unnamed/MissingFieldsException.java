/*
 * Unchecked exception whose fixed message says a message lacked required fields, but not which
 * ones.
 */
package unnamed;

public final class MissingFieldsException extends RuntimeException {
  public MissingFieldsException() {
    super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
  }
}
