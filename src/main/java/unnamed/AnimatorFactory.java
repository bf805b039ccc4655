/*
 * Declares a source of ValueAnimation objects and reports whether it is ready to create them.
 */
package unnamed;

public interface AnimatorFactory {
    boolean isReady();

    ValueAnimation ofDefault();

    ValueAnimation ofFloat(float val);

    ValueAnimation ofInts(int[] values);
}
