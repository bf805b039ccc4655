/*
 * All Marker instances are equal to one another and share one constant hash code, so any two are
 * interchangeable as map keys or set members.
 */
package unnamed;

public final class Marker {
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object != null && Marker.class == object.getClass();
    }

    @Override
    public final int hashCode() {
        return 16337;
    }
}
