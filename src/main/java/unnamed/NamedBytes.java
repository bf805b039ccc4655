package unnamed;

/**
 * Simple value type holding a name along with its data.
 */
public final class NamedBytes {
  public final String name;
  public final byte[] data;

  /**
   * The array is stored as passed, not copied.
   */
  public NamedBytes(String name, byte[] data) {
    this.name = name;
    this.data = data;
  }
}
