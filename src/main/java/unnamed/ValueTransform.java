/*
 * A one-method mapping from one value to another, usable as a lambda.
 */
package unnamed;

public interface ValueTransform {
    Object apply(Object value);
}
