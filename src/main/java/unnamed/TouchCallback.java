/*
 * Base callback whose position and activity hooks both return false unless overridden.
 */
package unnamed;

public abstract class TouchCallback {
    public boolean onPositionChanged(int[] values) {
        return false;
    }

    public boolean isActive() {
        return false;
    }
}
