package unnamed;

/** Schedules an upload for every backend that has events waiting. */
public final class WorkInitializer {
    public Object database;
    public Object dispatcher;
    public Object executor;
}
