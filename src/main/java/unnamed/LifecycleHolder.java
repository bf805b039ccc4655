package unnamed;

/** The lifecycle of an owner: the latest event it went through. */
public final class LifecycleHolder {
    public LifecycleEvent lastEvent;

    public final void handleLifecycleEvent(LifecycleEvent event) {
        this.lastEvent = event;
    }
}
