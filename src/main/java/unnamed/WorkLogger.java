package unnamed;

/** The shared logger of the work runtime. */
public final class WorkLogger {
    private static final WorkLogger instance = new WorkLogger();

    public static WorkLogger get() {
        return instance;
    }
}
