/*
 * A callback that takes one value of any type.
 */
package unnamed;

public interface Consumer2 {
    void accept(Object value);
}
