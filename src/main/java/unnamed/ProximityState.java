package unnamed;

/**
 * The last posture readings of ProximityListener: isNear (proximity 0) and isFlat (gravity mostly
 * along z), each with a flag saying whether a reading has come in yet. The readings come in on
 * the probe's own thread, hence volatile.
 */
public final class ProximityState {
    public static volatile boolean isNear;
    public static volatile boolean nearKnown;
    public static volatile boolean isFlat;
    public static volatile boolean flatKnown;
}
