/*
 * Checked IOException subclass carrying a message and, optionally, the throwable that caused it.
 */
package unnamed;

import java.io.IOException;

public class DataException extends IOException {
  public DataException(String message) {
    super(message);
  }

  public DataException(String message, Throwable cause) {
    super(message, cause);
  }
}
