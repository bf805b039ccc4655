/*
 * Each call returns a new JobHandle that is not yet cancelled.
 */
package unnamed;

public final class JobFactory {

    public static JobHandle create() {
        return new JobHandle();
    }
}
