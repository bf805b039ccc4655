package unnamed;

/** One stored unit of work: its id, the worker class that does it, and its repeat interval. */
public final class WorkSpecRecord {
    public final String id;
    public final String workerClassName;
    /** 0 for one-time work. */
    public final long intervalDuration;
    public final int generation;

    public WorkSpecRecord(String id, String workerClassName, long intervalDuration, int generation) {
        this.id = id;
        this.workerClassName = workerClassName;
        this.intervalDuration = intervalDuration;
        this.generation = generation;
    }

    public final boolean isPeriodic() {
        return intervalDuration != 0;
    }
}
