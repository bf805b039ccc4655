/*
 * Holds a required SourceProvider. Passing null throws NullPointerException in the constructor.
 */
package unnamed;

public final class SourceHolder {
  public final SourceProvider src;

  public SourceHolder(SourceProvider src) {
    if ((this.src = src) == null) {
      throw null;
    }
  }
}
