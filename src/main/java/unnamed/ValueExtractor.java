/*
 * Maps a MeasuredItem to its value field as a double; any other type throws ClassCastException.
 */
package unnamed;

import java.util.function.ToDoubleFunction;

public final  class ValueExtractor implements ToDoubleFunction {
    @Override
    public double applyAsDouble(Object o) {
        return ((MeasuredItem) o).value;
    }
}
