package unnamed;

/**
 * The alarm state while an alarm rings.
 */
public final class AlarmRunningState {
}
