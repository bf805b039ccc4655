package unnamed;

/** The events of a lifecycle. */
public enum LifecycleEvent {
    ON_START,
    ON_PAUSE,
    ON_STOP
}
