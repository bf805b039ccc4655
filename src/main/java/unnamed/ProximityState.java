package unnamed;

/**
 * The last posture readings of ProximityListener: isNear (proximity 0) and isFlat (gravity mostly
 * along z), each with a flag saying whether a reading has come in yet.
 */
public final class ProximityState {
    public static boolean isNear;
    public static boolean nearKnown;
    public static boolean isFlat;
    public static boolean flatKnown;
}
