/*
 * Gives a station's distance as the double key for ordering or comparing stations.
 */
package unnamed;

import java.util.function.ToDoubleFunction;

public final class DistanceKey implements ToDoubleFunction<StationInfo> {
    @Override
    public double applyAsDouble(StationInfo station) {
        return station.distance;
    }
}
