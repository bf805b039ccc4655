package unnamed;

/**
 * An object that provides a value.
 */
public interface ValueProvider {

  /**
   * The interface sets no limit on the returned type or on null.
   */
  Object getValue();
}
