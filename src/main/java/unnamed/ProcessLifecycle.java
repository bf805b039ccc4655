package unnamed;

/** The lifecycle of the whole app: started and resumed activities are counted. */
public final class ProcessLifecycle {
    public final LifecycleHolder registry = new LifecycleHolder();
    public int startedCount;
    public int resumedCount;
    public boolean pauseSent = true;
    public boolean stopSent = true;
}
